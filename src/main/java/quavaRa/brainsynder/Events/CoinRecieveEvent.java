/*
 * Carries a player and a coin amount through Bukkit's event system so listeners can read the
 * reward or cancel it. The constructor sets the player and amount, and there are no setters for
 * them, so only the cancelled flag can change afterward.
 */
package quavaRa.brainsynder.Events;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired when a killer is to get coins. A cancelled event gives no coins.
 */
public class CoinRecieveEvent extends Event implements Cancellable {

    private Player player;
    private int amount;
    private boolean cancelled;

	public CoinRecieveEvent (Player player, int amount) {

        this.player = player;
        this.amount = amount;

	}

    public Player getPlayer() {

        return player;

    }

    public int getAmount() {

        return amount;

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
     * One list serves the whole class: Bukkit looks up the static getHandlerList when registering
     * listeners, and calls getHandlers when firing.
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
