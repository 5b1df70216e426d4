/*
 * Listens for arena join and leave events and, while a player is in V.playingPlayers, blocks
 * hunger, item pickup and drops, rewrites chat with an arena prefix and allows only this plugin's
 * commands. Joining adds the player to the list and hands out the kit selector item read from
 * Kits.yml; leaving broadcasts and then calls V.clearData.
 */
package quavaRa.brainsynder;

import quavaRa.brainsynder.Events.JoinArenaEvent;
import quavaRa.brainsynder.Events.LeaveArenaEvent;
import quavaRa.brainsynder.Other.V;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;

public class MainEvents extends Essentials implements Listener{
	public MainEvents (){}
	@EventHandler
	public void joinArena(JoinArenaEvent e){
		Player p = e.getPlayer();
		String arena = e.getArenaName();
		// Players already in the list are told before the joiner is added, so the joiner gets only
		// the Joined-Arena-Self message.
		if(V.playingPlayers.size() != 0){
			for(Player players : V.playingPlayers){
				players.sendMessage(Messages.getString("Joined-Arena-All").replace("%arena%", arena).replace("%player%", p.getName()));
			}
		}
		V.playingPlayers.add(p);
		V.clearInv(p);
		V.removePotions(p);
		p.sendMessage(Messages.getString("Joined-Arena-Self").replace("%arena%", arena));
		//Kit Selector
		int id = KitFile.getInteger("Kit-Selector-Item.Item.Id");
		String name = KitFile.getString("Kit-Selector-Item.Item.DisplayName");
		List<String> lore = KitFile.getList("Kit-Selector-Item.Item.Lore");
		ItemStack stack = new ItemStack(Material.getMaterial(id), 1);
		setMeta(stack, name, lore);
		p.getInventory().addItem(stack);
	}
	@EventHandler	
	public void leaveArena(LeaveArenaEvent e){
		Player p = e.getPlayer();
		if(V.playingPlayers.size() != 0){
			for(Player players : V.playingPlayers){
				// The leaving player is still in the list and gets this message too; the arena
				// name is read from player data, which is why clearData comes after.
				players.sendMessage(Messages.getString("Left-Arena-All").replace("%arena%", V.playerData.get(p.getName()).getArena()).replace("%player%", p.getName()));
			}
		}
		V.clearData(p);
		
	}
	@EventHandler
	public void onHungerLoss(FoodLevelChangeEvent e){
		if(e.getEntity() instanceof Player){
			Player p = (Player)e.getEntity();
			if(V.playingPlayers.contains(p)){
				// Food is reset to 20 as well as the change being cancelled, so players stay full
				// while in the arena.
				p.setFoodLevel(20);
				e.setCancelled(true);
			}
		}		
	}
	@EventHandler
	public void onpickup(PlayerPickupItemEvent e){
		Player p = e.getPlayer();
		if(V.playingPlayers.contains(p)){
			e.setCancelled(true);
		}		
	}
	@EventHandler
	public void onDrop(PlayerDropItemEvent e){
		Player p = e.getPlayer();
		if(V.playingPlayers.contains(p)){
			e.setCancelled(true);
		}		
		
	}	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e){
		Player p = e.getPlayer();
		if(V.playingPlayers.contains(p)){
			String prefix = Messages.getString("Chat-Prefix").replace("%arena%", V.playerData.get(p.getName()).getArena());
			// Bukkit formats chat with %1$s as the display name and %2$s as the message, so the
			// placeholders are swapped for those; with arena Alpha the prefix becomes "§a[BKP
			// §7Alpha§a]".
			e.setFormat(Messages.getString("Chat-Format").replace("%prefix%", prefix).replace("%displayname%", "%1$s").replace("%message%", "%2$s"));
		}	
	}	
	@EventHandler
	public void onComandEditor(PlayerCommandPreprocessEvent e){
		Player p = e.getPlayer();
		if(V.playingPlayers.contains(p)){
			if(!canDoCommand(e.getMessage())){
				e.setCancelled(true);
				p.sendMessage(Messages.getString("No-Commands-Message"));
			}
		}
		
	}
	public boolean canDoCommand(String message){
		// Only the first slash is removed before splitting on spaces, so "/bkp join Alpha" gives
		// "bkp" as the first word and is allowed.
		String[] args = message.replaceFirst("/", "").split(" ");
		if(args[0].equalsIgnoreCase("battlekitpvp") || args[0].equalsIgnoreCase("bkp") || args[0].equalsIgnoreCase("quavara")) return true;
		return false;
	}
}
