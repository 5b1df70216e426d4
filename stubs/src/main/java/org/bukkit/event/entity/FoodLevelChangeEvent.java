/* Stand-in of the Bukkit server API (stubs/), not the server. */
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class FoodLevelChangeEvent extends Event implements Cancellable {
    private final Player entity;
    /**
     * Fixed here: Bukkit's event has setFoodLevel, which lets handlers change the new level.
     */
    private final int foodLevel;
    private boolean cancelled;

    public FoodLevelChangeEvent(Player entity, int foodLevel) {
        this.entity = entity;
        this.foodLevel = foodLevel;
    }

    public Player getEntity() { return entity; }
    public int getFoodLevel() { return foodLevel; }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
