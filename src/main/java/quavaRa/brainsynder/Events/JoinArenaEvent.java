/*
 * Bukkit event that carries a joining player and an arena name to listeners. Bukkit locates
 * listeners through the static getHandlerList, which shares its one list with getHandlers.
 */
package quavaRa.brainsynder.Events;

import quavaRa.brainsynder.Other.PlayerInfo;
import quavaRa.brainsynder.Other.V;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class JoinArenaEvent extends Event {

    private Player player;
    private String arena;

	public JoinArenaEvent (Player player, String arena) {

        this.player = player;
        this.arena = arena;

	}

    public Player getPlayer() {

        return player;

    }

    public PlayerInfo getPlayerInfo () {


        // The lookup is by the player's name and runs on each call, so the event itself stores no
        // PlayerInfo.
        return V.playerData.get(getPlayer().getName());

    }

    public String getArenaName() {

        return arena;

    }

    private static final HandlerList handlers = new HandlerList();

    public static HandlerList getHandlerList() {

        return handlers;

    }

    @Override

    public HandlerList getHandlers() {

        return handlers;

    }

}
