/*
 * Shows a 54-slot chest holding each registered kit's menu item and applies the kit a player
 * clicks. open fires OpenMenuEvent so listeners can cancel it before the chest appears; onClick
 * recognises the menu only by its title from Kit-Menu-Name.
 */
package quavaRa.brainsynder;

import quavaRa.brainsynder.Events.OpenMenuEvent;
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
import org.bukkit.inventory.ItemStack;

public class KitMenu extends Essentials implements Listener{
	public KitMenu (){}
	public static void open(Player p){
		Inventory inv = Bukkit.createInventory(null, 54, Messages.getString("Kit-Menu-Name"));
		for(Kit kit : V.kit.values()){
			inv.addItem(kit.getMenu());
		}
		OpenMenuEvent event = new OpenMenuEvent(p, inv);
		Bukkit.getServer().getPluginManager().callEvent(event);
		if(event.isCancelled()) return;
		p.openInventory(inv);
		
	}
	@EventHandler
	public void onClick(InventoryClickEvent e){
		// The title is compared, ignoring case, with the colour-translated message, so any
		// inventory with that title is handled as the menu.
		if(e.getInventory().getTitle().equalsIgnoreCase(Messages.getString("Kit-Menu-Name"))){
			if(e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR) return;
			if (!e.getCurrentItem().hasItemMeta()) return;
            if (!e.getCurrentItem().getItemMeta().hasDisplayName()) return;
            // Cancelling keeps the clicked item in the menu instead of letting the player take it.
            e.setCancelled(true);
            Player p = (Player)e.getWhoClicked();
            for(Kit kit : V.kit.values()){
            	// Matches by display name with colours stripped and case ignored, so an item named
            	// "§aFIGHTER" selects the kit named "Fighter".
            	if(ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName()).equalsIgnoreCase(ChatColor.stripColor(kit.getName()))){
            		V.clearInv(p);
            		p.closeInventory();
            		V.playerData.get(p.getName()).setKit(kit);
            		kit.giveItems(p);
            		p.sendMessage(Messages.getString("Kit-Select").replace("%kit%", kit.getName()));
            	}
            }
			
            
            
            
		}
		return;
		
		
	}

}
