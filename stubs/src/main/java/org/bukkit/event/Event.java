/* Stand-in of the Bukkit server API (stubs/), not the server. */
package org.bukkit.event;

public abstract class Event {
    private static final HandlerList HANDLERS = new HandlerList();

    /** The stand-in's plugin manager finds handlers by the event's class, so this list is not read. */
    public HandlerList getHandlers() {
        return HANDLERS;
    }

    public String getEventName() {
        return getClass().getSimpleName();
    }

    public enum Result {
        DENY, DEFAULT, ALLOW
    }
}
