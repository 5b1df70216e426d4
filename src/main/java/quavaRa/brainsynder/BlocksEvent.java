/*
 * Cancels block placing and breaking for any player in V.playingPlayers, so players in an arena
 * cannot change blocks while everyone else can.
 */
package quavaRa.brainsynder;

import quavaRa.brainsynder.Other.V;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlocksEvent extends Essentials implements Listener{

    @EventHandler
    public void onPlace(BlockPlaceEvent e){
        Player p = e.getPlayer();
        if (V.playingPlayers.contains(p)){
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void onbreak(BlockBreakEvent e){
        if (V.playingPlayers.contains(e.getPlayer())){
            e.setCancelled(true);
        }
    }
}
