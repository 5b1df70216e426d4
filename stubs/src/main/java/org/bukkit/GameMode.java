/* Stand-in of the Bukkit server API (stubs/), not the server. */
package org.bukkit;

public enum GameMode {
    SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
