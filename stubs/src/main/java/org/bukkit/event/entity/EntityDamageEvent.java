/* Stand-in of the Bukkit server API (stubs/), not the server. */
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * Unlike Bukkit's event, this one is not Cancellable and has no damage amount.
 */
public class EntityDamageEvent extends Event {
    private final Player entity;
    private final DamageCause cause;

    public EntityDamageEvent(Player entity, DamageCause cause) {
        this.entity = entity;
        this.cause = cause;
    }

    public Player getEntity() { return entity; }
    public DamageCause getCause() { return cause; }

    public enum DamageCause {
        ENTITY_ATTACK, FALL
    }
}
