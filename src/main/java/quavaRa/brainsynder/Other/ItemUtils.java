/*
 * Builds the kit selector item from the fixed KitFile path "Kit-Selector-Item.Item", reading its
 * numeric material id, display name and lore and styling them through setMeta.
 */
package quavaRa.brainsynder.Other;

import quavaRa.brainsynder.Files.KitFile;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class ItemUtils extends Essentials{
	
	public static ItemStack getKitSelector ()
	{
		int id                  = KitFile.getInteger("Kit-Selector-Item.Item.Id"); 
		String name             = KitFile.getString ("Kit-Selector-Item.Item.DisplayName"); 
		List<String> lore          = KitFile.getList   ("Kit-Selector-Item.Item.Lore"); 
		ItemStack stack          = new ItemStack (Material.getMaterial(id), 1);
		setMeta(stack, name,        lore);
		return stack;
	}


}
