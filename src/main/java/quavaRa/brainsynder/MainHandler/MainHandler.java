package quavaRa.brainsynder.MainHandler;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Logs that the plugin is handled, naming the plugin, its version and the id it was given.
 */
public class MainHandler {
    public MainHandler(JavaPlugin plugin, int id) {
        plugin.getLogger().info(plugin.getDescription().getName() + " v" + plugin.getDescription().getVersion() + " started by MainHandler with id " + id + ".");
    }
}
