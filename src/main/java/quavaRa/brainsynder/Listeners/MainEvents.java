/*
 * Applies arena rules to players in V.playingPlayers: join and leave announcements, the kit
 * selector on join, no hunger, pickups or drops, an arena chat format, a command whitelist and no
 * crop trampling. Each handler first checks membership in V.playingPlayers, except joinArena,
 * which adds the player to it, and leaveArena.
 */
package quavaRa.brainsynder.Listeners;

import quavaRa.brainsynder.Events.JoinArenaEvent;
import quavaRa.brainsynder.Events.LeaveArenaEvent;
import quavaRa.brainsynder.Files.Messages;
import quavaRa.brainsynder.Other.Essentials;
import quavaRa.brainsynder.Other.ItemUtils;
import quavaRa.brainsynder.Other.V;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;

public class MainEvents extends Essentials implements Listener{
	
	@EventHandler
	public void joinArena(JoinArenaEvent e){
		Player p = e.getPlayer();
		String arena = e.getArenaName();
		if(V.playingPlayers.size() != 0){
			// Current players are told before the joiner is added, so the joiner gets only the
			// Joined-Arena-Self message.
			for(Player players : V.playingPlayers){
				players.sendMessage(Messages.getString("Joined-Arena-All").replace("%arena%", arena).replace("%player%", p.getName()));
			}
		}
		V.playingPlayers.add(p);
		V.clearInv(p);
		V.removePotions(p);
		p.sendMessage(Messages.getString("Joined-Arena-Self").replace("%arena%", arena));
		p.getInventory().addItem(ItemUtils.getKitSelector());
	}
	
	@EventHandler
	public void leaveArena(LeaveArenaEvent e){
		Player p = e.getPlayer();
		if(V.playingPlayers.size() != 0){
			// The arena name is read for the message before V.clearData runs.
			for(Player players : V.playingPlayers){
				players.sendMessage(Messages.getString("Left-Arena-All").replace("%arena%", V.playerData.get(p.getName()).getArena()).replace("%player%", p.getName()));
			}
		}
		V.clearData(p);
	}
	
	@EventHandler
	public void onHungerLoss(FoodLevelChangeEvent e){
		if(e.getEntity() instanceof Player){
			Player p = (Player) e.getEntity();
			if(V.playingPlayers.contains(p)){
				// Food stays at 20 and the change is cancelled, so arena players never get hungry.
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
			// The format goes to String.format with %1$s as the display name and %2$s as the
			// message, so a Chat-Format of "%prefix% %displayname%: %message%" becomes "<prefix>
			// %1$s: %2$s".
			e.setFormat(Messages.getString("Chat-Format").replace("%prefix%", prefix).replace("%displayname%", "%1$s").replace("%message%", "%2$s"));
		}
	}
	
	@EventHandler
	public void onComandEditor(PlayerCommandPreprocessEvent e){
		Player p = e.getPlayer();
		if(V.playingPlayers.contains(p)){
			if(!canDoCommand(e.getMessage())){ // Whitelists instead of blacklists
				e.setCancelled(true);
				p.sendMessage(Messages.getString("No-Commands-Message"));
			}
		}
	}
	
	@EventHandler
	public void onTrample(PlayerInteractEvent event) {
		if(event.isCancelled()){
			return;
		}
		Player player = event.getPlayer();
		if(!V.playingPlayers.contains(player)){
			return;
		}
		// PHYSICAL covers stepping on blocks; on farmland or crops the use is denied, the event is
		// cancelled and the block is set back to its own type and data.
		if (event.getAction() == Action.PHYSICAL) {
			Block block = event.getClickedBlock();
			if(block == null){
				return;
			}
			Material blockType = block.getType();
				if(blockType==Material.SOIL || blockType==Material.CROPS) {
					event.setUseInteractedBlock(Event.Result.DENY);
					event.setCancelled(true);
					block.setType(blockType);
					block.setData(block.getData());
				}
			}
		}
	
	@SuppressWarnings("deprecation")
	public boolean canDoCommand(String message) {
	    // Only the first "/" is dropped and the text is split on spaces, so "/BKP join" gives
	    // "BKP" and is allowed, while "/spawn" gives "spawn" and is refused.
	    String[] args = message.replaceFirst("/", "").split(" ");
	    if(args[0].equalsIgnoreCase("battlekitpvp")){
	    	return true;
	    }else if(args[0].equalsIgnoreCase("bkp")){
	    	return true;
	    }else if(args[0].equalsIgnoreCase("quavara")){
	    	return true;
	    }
	    return false;
	}
}
