/*
 * Opens the kit menu when an arena player right-clicks, in the air or on a block, while holding
 * the kit selector.
 */
package quavaRa.brainsynder.Listeners;

import quavaRa.brainsynder.Menus.KitMenu;
import quavaRa.brainsynder.Other.Essentials;
import quavaRa.brainsynder.Other.ItemUtils;
import quavaRa.brainsynder.Other.V;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class InteractEvent extends Essentials implements Listener{

	@SuppressWarnings("deprecation")
	@EventHandler
	public void onRightClick(PlayerInteractEvent e){
		Player p = e.getPlayer();
		if(V.playingPlayers.contains(p)){
			if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK){
				// A fresh selector is built on each click only for comparison: the held item must
				// share its type and display name, ignoring case; amount and lore are not checked.
				ItemStack stack = ItemUtils.getKitSelector();
				ItemStack hand = p.getItemInHand();
				if(hand != null && hand.getType().equals(stack.getType()) && hand.hasItemMeta()){
					ItemMeta meta = hand.getItemMeta();
					if(meta.hasDisplayName() && meta.getDisplayName().equalsIgnoreCase(stack.getItemMeta().getDisplayName())){
						KitMenu.open(p);
					}
				}
			}
		}
	}
}
