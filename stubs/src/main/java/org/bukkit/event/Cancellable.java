/* Stand-in of the Bukkit server API (stubs/), not the server. */
package org.bukkit.event;

public interface Cancellable {
    boolean isCancelled();

    void setCancelled(boolean cancel);
}
