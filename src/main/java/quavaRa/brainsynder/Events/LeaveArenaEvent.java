/*
 * Non-cancellable Bukkit event that carries the leaving player and the arena name, both fixed at
 * construction; listeners are found through the static handler list.
 */
package quavaRa.brainsynder.Events;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired when a player leaves an arena, before their state is put back.
 */
public class LeaveArenaEvent extends Event {

    private Player player;
    private String arena;

	public LeaveArenaEvent (Player player, String arena) {

        this.player = player;
        this.arena = arena;

	}

    public Player getPlayer() {

        return player;

    }

    public String getArenaName() {

        return arena;

    }

    /**
     * Bukkit needs this static list alongside getHandlers.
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
