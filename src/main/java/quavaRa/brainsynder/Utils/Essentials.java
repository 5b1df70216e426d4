/*
 * Builds items from kit configuration: each getter appends a fixed suffix to a key prefix, reads a
 * numeric material id and a name (and, for menu items, lore) from KitFile, makes a one-item stack
 * and colour-codes the text into its meta via setMeta.
 */
package quavaRa.brainsynder.Utils;

import quavaRa.brainsynder.Core;
import quavaRa.brainsynder.Kits.KitFile;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public abstract class Essentials
{
    public static Core getMain()
    {
        return Core.get();
    }

    /**
     * Mutates and returns the same stack; a null or empty name or lore leaves that part of the
     * meta unchanged. Every '&' in the name becomes '§', even with no code after it, while lore
     * goes through colorizeLore.
     */
    public static ItemStack setMeta(ItemStack i, String name, List<String> lore)
    {
        ItemMeta im = i.getItemMeta();
        if (name != null && (name.length() != 0))
            im.setDisplayName(name.replace("&", "§"));
        if ((lore != null) && ! (lore.isEmpty()))
            im.setLore(colorizeLore(lore));

        i.setItemMeta(im);
        return i;
    }
    public static ItemStack setMeta(ItemStack i, String name)
    {
        ItemMeta im = i.getItemMeta();
        if (name != null && (name.length() != 0))
            im.setDisplayName(name.replace("&", "§"));

        i.setItemMeta(im);
        return i;
    }
    /**
     * Builds a new list; translateAlternateColorCodes swaps '&' only before a valid code
     * character, so "&aSword & Shield" keeps its second ampersand.
     */
    public static List<String> colorizeLore(List<String> list)
    {
        List<String> toReturn = new ArrayList<>();
        for(String s : list)
        {
            toReturn.add(ChatColor.translateAlternateColorCodes('&', s));
        }
        return toReturn;
    }
    /**
     * The prefix is joined without a separator, so it must end in a dot: "Kits.Archer." reads the
     * id from "Kits.Archer.MenuItem.Id" but the name from "Kits.Archer.Name", outside MenuItem.
     */
    public static ItemStack getMenuItems(String main)
    {
        int id = KitFile.getInteger(main+"MenuItem.Id");
        List<String> lore = KitFile.getList(main+"MenuItem.Lore");
        String name = KitFile.getString(main+"Name");

        ItemStack stack = new ItemStack(Material.getMaterial(id),1);
        setMeta(stack, name, lore);
        return stack;
    }
    /**
     * The armour getters differ only in section name and apply no lore.
     */
    public static ItemStack getHelmet(String main)
    {
        int id = KitFile.getInteger(main+"Helmet.Id");
        String name = KitFile.getString(main+"Helmet.DisplayName");

        ItemStack stack = new ItemStack(Material.getMaterial(id),1);
        setMeta(stack,name);

        return stack;
    }
    public static ItemStack getChest(String main)
    {
        int id = KitFile.getInteger(main+"ChestPlate.Id");
        String name = KitFile.getString(main+"ChestPlate.DisplayName");

        ItemStack stack = new ItemStack(Material.getMaterial(id),1);
        setMeta(stack,name);

        return stack;
    }
    public static ItemStack getLeggings(String main)
    {
        int id = KitFile.getInteger(main+"Leggings.Id");
        String name = KitFile.getString(main+"Leggings.DisplayName");

        ItemStack stack = new ItemStack(Material.getMaterial(id),1);
        setMeta(stack,name);

        return stack;
    }
    public static ItemStack getBoot(String main)
    {
        int id = KitFile.getInteger(main+"Boots.Id");
        String name = KitFile.getString(main+"Boots.DisplayName");

        ItemStack stack = new ItemStack(Material.getMaterial(id),1);
        setMeta(stack,name);

        return stack;
    }
}
