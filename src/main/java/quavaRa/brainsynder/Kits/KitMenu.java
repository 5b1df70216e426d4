/*
 * Shows a menu with one icon per loaded kit and applies the kit a player clicks. open fills a
 * 54-slot inventory from V.kit and fires OpenMenuEvent so listeners can cancel it before it is
 * shown. onClick finds the menu by its configured title and matches the clicked icon's
 * colour-stripped name to a kit's name.
 */
package quavaRa.brainsynder.Kits;

import quavaRa.brainsynder.Events.OpenMenuEvent;
import quavaRa.brainsynder.Files.Messages;
import quavaRa.brainsynder.Other.Kit;
import quavaRa.brainsynder.Other.V;
import quavaRa.brainsynder.Utils.Essentials;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class KitMenu extends Essentials implements Listener{

	public static void open(Player p){
		Inventory inv = Bukkit.createInventory(null, 54, Messages.getString("Kit-Menu-Name"));
		for(Kit kit : V.kit.values()){
			// addItem packs icons from the first free slot in V.kit's iteration order; with more
			// than 54 kits the extras are left out.
			inv.addItem(kit.getMenu());
		}
		OpenMenuEvent event = new OpenMenuEvent(p, inv);
		Bukkit.getServer().getPluginManager().callEvent(event);
		if(event.isCancelled()){
			return;
		}
		p.openInventory(inv);
	}
	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onClick(InventoryClickEvent e){
	    // Any inventory whose title equals the configured menu name, ignoring case, is treated as
	    // this menu.
	    if(e.getInventory().getTitle().equalsIgnoreCase(Messages.getString("Kit-Menu-Name"))){
		if(e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR){
		    return;
		}
		if(!e.getCurrentItem().hasItemMeta()){
			return;
		}
		if(!e.getCurrentItem().getItemMeta().hasDisplayName()){
			return;
		}
		// The click is cancelled only after those checks, so clicks on empty slots or unnamed
		// items are not blocked.
		e.setCancelled(true);
		Player p = (Player) e.getWhoClicked();
		for(Kit kit : V.kit.values()){
			if(ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName()).equalsIgnoreCase(ChatColor.stripColor(kit.getName()))){
				V.clearInv(p);
				p.closeInventory();
			    V.playerData.get(p.getName()).setKit(kit);
			    V.kit.get(ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName())).giveItems(p);
			    p.sendMessage(Messages.getString("Kit-Select").replace("%kit%", V.kit.get(ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName())).getName()));
			}
		}
	    }else{
	    	return;
	    }
	}
}
