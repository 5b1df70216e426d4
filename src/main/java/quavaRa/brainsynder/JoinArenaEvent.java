/*
 * Custom Bukkit event fired when a player joins an arena, carrying the player and the lower-cased
 * arena name.
 */
package quavaRa.brainsynder;

import quavaRa.brainsynder.Other.PlayerInfo;
import quavaRa.brainsynder.Other.V;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class JoinArenaEvent extends Event {
    private Player player;
    private String arena;
    public JoinArenaEvent(Player player, String arena){
        this.player=player;
        this.arena=arena;
    }

    public Player getPlayer(){
        return this.player;
    }

    /**
     * Reads V.playerData at call time rather than keeping the info in the event.
     */
    public PlayerInfo getPlayerInfo(){
        return V.playerData.get(getPlayer().getName());
    }

    public String getArenaName(){
        return this.arena;
    }


    /**
     * Bukkit finds an event's listeners through the static getHandlerList, which returns the same
     * list as getHandlers.
     */
    private static final HandlerList handlers = new HandlerList();
    public static HandlerList getHandlerList() {
        return handlers;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }
}
