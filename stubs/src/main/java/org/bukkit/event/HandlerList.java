/* Stand-in of the Bukkit server API (stubs/), not the server. */
package org.bukkit.event;

public class HandlerList {
}
