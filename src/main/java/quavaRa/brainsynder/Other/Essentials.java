/*
 * Static helpers for subclasses that build ItemStacks from KitFile settings and style their names
 * and lore with '&' colour codes. Each armour getter joins a path prefix with a fixed key, so the
 * prefix must end with a dot: a prefix of "Kits.Archer." reads "Kits.Archer.Helmet.Id" for the
 * numeric material id and "Kits.Archer.Helmet.DisplayName" for the name.
 */
package quavaRa.brainsynder.Other;

import quavaRa.brainsynder.Core;
import quavaRa.brainsynder.Files.KitFile;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public abstract class Essentials {
	
	public static Core getMain()
	{
		return Core.get();
	}

	/**
	 * A null or empty name leaves the item's display name as it was; otherwise "&f" is put in
	 * front, so "Bow" becomes "§fBow" and shows white unless the name sets its own colour.
	 */
	public static ItemStack setMeta (ItemStack i, String name, List<String> lore)
	{
		ItemMeta im = i.getItemMeta();
		
		if (!(name == null || name.length() == 0))
			im.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&f" + name));
		
		if (lore != null && !lore.isEmpty())
		im.setLore(colorizeLore(lore));
		
		// getItemMeta hands back a copy, so the edited meta must be set back on the stack or the
		// changes are lost.
		i.setItemMeta(im);
		
		return i;
	}
	
	/**
	 * Same as the three-argument form, but the lore is left untouched.
	 */
	public static ItemStack setMeta (ItemStack i, String name)
	{
		
		ItemMeta im = i.getItemMeta();
		
		if (!(name == null || name.length() == 0))
		im.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&f" + name));
		i.setItemMeta(im);
		
		return i;
	}
	
	/**
	 * Builds a new list and leaves the input unchanged; each line gets "&7" first, so "&aFast"
	 * becomes "§7§aFast" and a line's own colour code overrides the grey.
	 */
	public static List<String> colorizeLore (List<String> list)
	{
		List<String> toReturn = new ArrayList<>();
		
		for (String s : list)
		{
			toReturn.add(ChatColor.translateAlternateColorCodes('&', "&7" + s));
		}
		
		return toReturn;
	}
	
	/**
	 * The menu icon takes its name from the kit's "Name" key, not from a "DisplayName" key as the
	 * armour does, and is the only item here that also reads lore.
	 */
	public static ItemStack getMenuItems (String main)
	{
		int id                  = KitFile.getInteger(main + "MenuItem.Id"); 
		List<String> lore          = KitFile.getList(main + "MenuItem.Lore"); 
		String name             = KitFile.getString(main + "Name"); 
		// Every item built here has an amount of 1.
		ItemStack stack          = new ItemStack (Material.getMaterial(id), 1); 
		setMeta(stack, name,        lore); 
		return stack;
	}
	
	
	public static ItemStack getHelmet (String main)
	{
		int id                  = KitFile.getInteger(main + "Helmet.Id"); 
		String name             = KitFile.getString(main + "Helmet.DisplayName"); 
		ItemStack stack          = new ItemStack (Material.getMaterial(id), 1); 
		setMeta(stack, name); 
		return stack;
	}
	
	public static ItemStack getChest (String main)
	{
		int id                  = KitFile.getInteger(main + "ChestPlate.Id"); 
		String name             = KitFile.getString(main + "ChestPlate.DisplayName"); 
		ItemStack stack          = new ItemStack (Material.getMaterial(id), 1); 
		setMeta(stack, name); 
		return stack;
	}
	
	public static ItemStack getLeggings (String main)
	{
		int id                  = KitFile.getInteger(main + "Leggings.Id"); 
		String name             = KitFile.getString(main + "Leggings.DisplayName"); 
		ItemStack stack          = new ItemStack (Material.getMaterial(id), 1); 
		setMeta(stack, name); 
		return stack;
	}
	
	public static ItemStack getBoot (String main)
	{
		int id                  = KitFile.getInteger(main + "Boots.Id"); 
		String name             = KitFile.getString(main + "Boots.DisplayName"); 
		ItemStack stack          = new ItemStack (Material.getMaterial(id), 1); 
		setMeta(stack, name); 
		return stack;
	}
	
	
}
