package quavaRa.brainsynder.Listeners;

import quavaRa.brainsynder.Events.CoinRecieveEvent;
import quavaRa.brainsynder.Files.Arenas;
import quavaRa.brainsynder.Files.Messages;
import quavaRa.brainsynder.Other.Essentials;
import quavaRa.brainsynder.Other.ItemUtils;
import quavaRa.brainsynder.Other.V;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;

public class DeathEvent extends Essentials implements Listener{

    
    @EventHandler(priority = EventPriority.HIGHEST)
	public void onDeath(PlayerDeathEvent e){
		Player p = e.getEntity();
		
		// A death outside an arena is left alone.
		if(!V.playingPlayers.contains(p)){
			return;
		}
		// The victim's death, the (melee) killer's kill and the coin reward count once; a killer
		// in no arena has no PlayerInfo, so gets no kill and no coins.
		V.playerData.get(p.getName()).addDeath();
		boolean melee = p.getLastDamageCause().getCause().equals(EntityDamageEvent.DamageCause.ENTITY_ATTACK) && p.getKiller() != null;
		if(melee && V.playingPlayers.contains(p.getKiller())){
			V.playerData.get(p.getKiller().getName()).addKill();
			// Reward the killer with a random amount of coins between the configured bounds
			int r = randInt(Messages.getInteger("Coins.min"), Messages.getInteger("Coins.max"));
			CoinRecieveEvent event = new CoinRecieveEvent(p.getKiller(), r);
			Bukkit.getServer().getPluginManager().callEvent(event);
			// Cancelling the coin event gives no coins.
			if(!event.isCancelled()){
				V.playerData.get(event.getPlayer().getName()).addCoins(event.getAmount());
			}
		}
		// Each playing player in the victim's arena is told of the death.
		for(Player players : V.playingPlayers){
			if(V.playerData.get(players.getName()).getArena().equals(V.playerData.get(p.getName()).getArena())){
				e.setDroppedExp(0);
				e.getDrops().clear();
				e.setDeathMessage("");
				// Only direct hits with a known killer count as kills. Every other cause,
				// projectiles included, gets the Killed-By-Other message.
				if(melee){
					players.sendMessage(Messages.getString("Killed-By-Player").replace("%player%", p.getName()).replace("%killer%", p.getKiller().getName()));
				}else{
					players.sendMessage(Messages.getString("Killed-By-Other").replace("%player%", p.getName()));
				}
				
			}
		}
	}
    /**
     * Both bounds are inclusive: min 5 and max 10 give nextInt(6)+5, so 5 to 10. max must be at
     * least min, or nextInt gets a bound below 1.
     */
    private int randInt(int min, int max) {
    	    Random rand = new Random();
    	    // nextInt is normally exclusive of the top value,
    	    // so add 1 to make it inclusive
    	    return rand.nextInt((max - min) + 1) + min;
    	}
    
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onRespawn(PlayerRespawnEvent e){ // Reset the player and send them back to the arena spawn
    	Player p = e.getPlayer();
    	if(V.playingPlayers.contains(p)){
    		V.clearInv(p);
    		V.removePotions(p);
    		p.setHealth(20.0);
    		// Clearing the kit and handing back the selector makes the player choose a kit again
    		// after each death.
    		V.playerData.get(p.getName()).setKit(null);
    		p.getInventory().addItem(ItemUtils.getKitSelector());
    		p.updateInventory();
    		p.setFoodLevel(20);
    		// The spawn is read from Arenas.<arena>.Location.World, X, Y, Z, Yaw and Pitch.
    		String main = "Arenas."+V.playerData.get(p.getName()).getArena()+".Location.";
    		World world = Bukkit.getWorld(Arenas.getString(main+"World"));
    		double x = Arenas.getDouble(main+"X");
    		double y = Arenas.getDouble(main+"Y");
    		double z = Arenas.getDouble(main+"Z");
    		float yaw = (float) Arenas.getDouble(main+"Yaw");
    		float pitch = (float) Arenas.getDouble(main+"Pitch");
    	    Location l = new Location(world, x, y, z, yaw, pitch);
    	    e.setRespawnLocation(l);
    	}
    }
    
    /**
     * Data is cleared last because the leave message reads the player's arena from playerData.
     */
    @EventHandler(priority = EventPriority.MONITOR) // Player Leaving
	public void onQuit(PlayerQuitEvent e){
		Player p = e.getPlayer();
		if(V.playingPlayers.contains(p)){
			V.clearInv(p);
			if(V.playingPlayers.size() != 0){
				for(Player players : V.playingPlayers){
					players.sendMessage(Messages.getString("Left-Arena-All").replace("%arena%", V.playerData.get(p.getName()).getArena()).replace("%player%", p.getName()));
				}
			}
			V.clearData(p);
		}
	}
    
    @EventHandler(priority = EventPriority.MONITOR) // Player Kicked
	public void onKick(PlayerKickEvent e){
		Player p = e.getPlayer();
		if(V.playingPlayers.contains(p)){
			V.clearInv(p);
			if(V.playingPlayers.size() != 0){
				for(Player players : V.playingPlayers){
					players.sendMessage(Messages.getString("Left-Arena-All").replace("%arena%", V.playerData.get(p.getName()).getArena()).replace("%player%", p.getName()));
				}
			}
			V.clearData(p);
		}
	}
}
