/* Stand-in of the Bukkit server API (stubs/), not the server: what the plugin manager needs of a plugin. */
package org.bukkit.plugin;

public interface Plugin {
    PluginDescriptionFile getDescription();

    boolean isEnabled();

    /** Enabling runs onEnable, disabling runs onDisable. */
    void setEnabled(boolean enabled);
}
