/*
 * Shared static helpers inherited by the plugin's commands, listeners and kits. They give access
 * to the Core instance, colour handling for item names and lore, and builders that turn kit file
 * entries into ItemStacks. Each builder appends fixed key suffixes to the given prefix, reads an
 * id and a name from KitFile, makes a stack of one and applies the name through setMeta.
 */
package quavaRa.brainsynder;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public abstract class Essentials {

    public static Core getMain(){
        return Core.get();
    }

    /**
     * A null or empty name or lore is skipped, leaving the item's existing value; the same
     * ItemStack is changed in place and returned.
     */
    public static ItemStack setMeta(ItemStack i, String name, List<String> lore){
        ItemMeta im = i.getItemMeta();
        if (name != null && name.length() != 0)
        im.setDisplayName(name.replace("&","§"));
        if (lore != null && !lore.isEmpty())
        im.setLore(colorizeLore(lore));
        i.setItemMeta(im);

        return i;
    }

    public static ItemStack setMeta(ItemStack i, String name){
        ItemMeta im = i.getItemMeta();
        if (name != null && name.length() != 0)
        im.setDisplayName(name.replace("&","§"));
        i.setItemMeta(im);

        return i;
    }

    /**
     * Returns a new list. Unlike setMeta's name handling, which swaps every &,
     * translateAlternateColorCodes converts & only before a valid colour or format code.
     */
    public static List<String> colorizeLore(List<String> list) {
        List<String> toReturn = new ArrayList<>();
        for (String s : list) {
            toReturn.add(ChatColor.translateAlternateColorCodes('&', s));
        }
        return toReturn;
    }

    /**
     * main is joined directly to the suffixes, so it must carry its own separator: "X." gives the
     * keys X.MenuItem.Id, X.MenuItem.Lore and X.Name.
     */
    public static ItemStack getMenuItems(String main) {
        int id = KitFile.getInteger(main + "MenuItem.Id");
        List<String> lore = KitFile.getList(main + "MenuItem.Lore");
        String name = KitFile.getString(main + "Name");
        ItemStack stack = new ItemStack(Material.getMaterial(id), 1);
        setMeta(stack, name, lore);

        return stack;
    }

    /**
     * Reads main + Helmet.Id and Helmet.DisplayName; the chest, leggings and boots builders below
     * follow the same pattern with their own section names.
     */
    public static ItemStack getHelmet(String main) {
        int id = KitFile.getInteger(main + "Helmet.Id");
        String name = KitFile.getString(main + "Helmet.DisplayName");
        ItemStack stack = new ItemStack(Material.getMaterial(id),1);
        setMeta(stack, name);

        return stack;
    }

    public static ItemStack getChest(String main) {
        int id = KitFile.getInteger(main+ "ChestPlate.Id");
        String name = KitFile.getString(main + "ChestPlate.DisplayName");
        ItemStack stack = new ItemStack(Material.getMaterial(id),1);
        setMeta(stack, name);

        return stack;
    }

    public static ItemStack getLeggings(String main) {
        int id = KitFile.getInteger(main + "Leggings.Id");
        String name = KitFile.getString(main + "Leggings.DisplayName");
        ItemStack stack = new ItemStack(Material.getMaterial(id),1);
        setMeta(stack, name);

        return stack;
    }

    public static ItemStack getBoot(String main) {
        int id = KitFile.getInteger(main + "Boots.Id");
        String name = KitFile.getString(main + "Boots.DisplayName");
        ItemStack stack = new ItemStack(Material.getMaterial(id),1);
        setMeta(stack, name);

        return stack;
    }
}
