/*
 * Cancellable Bukkit event that holds the player and the menu inventory about to be shown, so
 * listeners can inspect the inventory or set cancelled. The flag starts false because the
 * constructor leaves it unset.
 */
package quavaRa.brainsynder.Events;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.Inventory;

/**
 * Fired before the kit menu opens. A cancelled event keeps the menu shut.
 */
public class OpenMenuEvent extends Event implements Cancellable {

    private Player player;
    private Inventory inventory;
    private boolean cancelled;

	public OpenMenuEvent (Player player, Inventory inventory) {

        this.player = player;
        this.inventory = inventory;

	}

    public Player getPlayer() {

        return player;

    }

    /**
     * Returns the reference passed to the constructor, not a copy.
     */
    public Inventory getInventory() {

        return inventory;

    }

    @Override

    public boolean isCancelled() {

        return cancelled;

    }

    @Override

    public void setCancelled(boolean cancelled) {

        this.cancelled = cancelled;

    }

    /**
     * Shared by every instance, because Bukkit's event lookup goes through the class rather than
     * each event.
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
