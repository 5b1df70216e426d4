/*
 * Builds a 54-slot chest menu holding the menu item of each enabled kit, then fires OpenMenuEvent
 * so listeners can cancel it before the player sees it. The click handler treats any inventory
 * with the same configured title as this menu. A click on a named item is cancelled, and the kit
 * whose colourless name matches the item's colourless display name is stored for the player and
 * handed out.
 */
package quavaRa.brainsynder.Menus;

import quavaRa.brainsynder.Events.OpenMenuEvent;
import quavaRa.brainsynder.Files.Messages;
import quavaRa.brainsynder.Other.Essentials;
import quavaRa.brainsynder.Other.Kit;
import quavaRa.brainsynder.Other.V;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

public class KitMenu extends Essentials implements Listener{
	
	public static void open (Player p)
	{
		
		
		// The title is also the only way onClick recognises this menu, so both places must read
		// the same "Kit-Menu-Name" message.
		Inventory inv = Bukkit.createInventory(null, 54, Messages.getString("Kit-Menu-Name"));
		
		for (Kit kit : V.kit.values())
		{
			if (kit.isEnabled())
			inv.addItem(kit.getMenu());
		}
		
		OpenMenuEvent event = new OpenMenuEvent(p, inv);
		Bukkit.getServer().getPluginManager().callEvent(event);
		// A cancelled event leaves the player with no inventory open.
		if (event.isCancelled()) return;
		
		p.openInventory(inv);
		
	}


	@EventHandler
	public void onClick (InventoryClickEvent e)
	{
		
		
		if (!e.getInventory().getTitle().equalsIgnoreCase(Messages.getString("Kit-Menu-Name")))return;
		
		// Empty slots and items without a display name return before the click is cancelled, so
		// they behave as normal clicks.
		if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR) return;
		if (!e.getCurrentItem().hasItemMeta()) return;
		if (!e.getCurrentItem().getItemMeta().hasDisplayName()) return;
		
		e.setCancelled(true);
		
		Player p = (Player) e.getWhoClicked();
		
		for (Kit kit : V.kit.values())
		{
			// Colour codes are stripped on both sides because setMeta prefixes "&f" to names: a
			// kit named "&cArcher" shows as "§f§cArcher", and both strip to "Archer".
			if (ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName()).equalsIgnoreCase(ChatColor.stripColor(kit.getName())))
			{
			// The inventory is cleared before the kit's items go in, so nothing from before mixes
			// with the kit.
			V.clearInv(p);
			p.closeInventory();
			V.playerData.get(p.getName()).setKit(kit);
			V.kit.get(ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName())).giveItems(p); 
			p.sendMessage(Messages.getString("Kit-Select").replace("%kit%", V.kit.get(ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName())).getName()));
			}
		}
		
	}

}
