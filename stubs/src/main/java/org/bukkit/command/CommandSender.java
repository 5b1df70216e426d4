/* Stand-in of the Bukkit server API (stubs/), not the server. */
package org.bukkit.command;

public interface CommandSender {
    String getName();

    void sendMessage(String message);

    boolean hasPermission(String node);
}
