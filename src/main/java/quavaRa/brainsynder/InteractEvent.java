/*
 * Opens the kit menu when a player in an arena right-clicks, in the air or on a block, while
 * holding the kit selector item. The selector is rebuilt from KitFile on each click. The held item
 * matches when its material equals the selector's and its display name equals the configured name,
 * with & turned into the section sign and case ignored.
 */
package quavaRa.brainsynder;

import quavaRa.brainsynder.Other.V;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class InteractEvent extends Essentials implements Listener{

    @EventHandler
    public void onRightClick(PlayerInteractEvent e){
        Player p = e.getPlayer();
        if (V.playingPlayers.contains(p)){

            if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK){
                int id = KitFile.getInteger("Kit-Selector-Item.Item.Id");
                String name = KitFile.getString("Kit-Selector-Item.Item.DisplayName");
                List<String> lore = KitFile.getList("Kit-Selector-Item.Item.Lore");
                ItemStack stack = new ItemStack(Material.getMaterial(id),1);
                setMeta(stack, name, lore);

                // Lore is not compared, so an item of the right material and name opens the menu
                // whatever its lore.
                ItemStack hand = p.getItemInHand();
                if (hand != null) {
                    if (hand.getType().equals(stack.getType())) {
                        if (hand.hasItemMeta()) {
                            ItemMeta meta = hand.getItemMeta();
                            if (meta.hasDisplayName() && meta.getDisplayName().equalsIgnoreCase(name.replace("&", "§"))) {
                                KitMenu.open(p);
                            }
                        }
                    }
                }


            }
        }
    }
}
