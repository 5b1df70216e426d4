/*
 * A Bukkit event that carries the joining player and the arena name they chose. Its single static
 * HandlerList is shared by every instance, which is how Bukkit finds this event's listeners.
 */
package quavaRa.brainsynder.API.Event;

import quavaRa.brainsynder.Other.PlayerInfo;
import quavaRa.brainsynder.Other.V;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class JoinArenaEvent extends Event {
    private Player player;
    private String arena;

    public JoinArenaEvent(Player player, String arena) {
        this.player = player;
        this.arena = arena;
    }


    public Player getPlayer() {
        return player;
    }

    /**
     * Looks up the player's entry in V.playerData by player name, so it gives whatever PlayerInfo
     * is stored under that name, or null if there is none.
     */
    public PlayerInfo getPlayerInfo(){
        return V.playerData.get(getPlayer().getName());
    }

    public String getArenaName() {
        return arena;
    }

    private static final HandlerList handlers = new HandlerList();

    public static HandlerList getHandlerList() {
        return handlers;
    }

    public HandlerList getHandlers() {
        return handlers;
    }
}
