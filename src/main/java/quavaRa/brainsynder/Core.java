/*
 * Plugin entry point. onEnable first checks the plugin description and stops there if it fails,
 * leaving INSTANCE unset. Otherwise it records the instance for get, rewrites Permissions.yml from
 * the jar, starts MainHandler, registers the listeners, sets the battlekitpvp executor, and loads
 * the message and kit defaults. onDisable clears the arena data of every online player still
 * playing.
 */
package quavaRa.brainsynder;

import quavaRa.brainsynder.BKP_Commands.CommandManager;
import quavaRa.brainsynder.Errors.BkpTamperException;
import quavaRa.brainsynder.MainHandler.MainHandler;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin {
    /**
     * Set in onEnable only after the description check passes; get returns null before that or
     * after a failed check, and every Essentials.getMain call goes through it.
     */
    private static Core INSTANCE;
    
    public void onEnable() {
        try {
            CheckPlugin();
        } catch (BkpTamperException e) {
            e.printStackTrace();
            return;
        }
        INSTANCE = this;
        // The true argument overwrites any Permissions.yml already in the data folder.
        saveResource("Permissions.yml", true);
        new MainHandler(this, 21705);
        registerListeners();
        getCommand("battlekitpvp").setExecutor(new CommandManager());
        quavaRa.brainsynder.Files.Messages.loadDefaults();
        quavaRa.brainsynder.Files.KitFile.loadDefaults();
    }
    
    public void onDisable() {
        // Each playing player found is cleared and prints its own console line.
        if (Bukkit.getOnlinePlayers().size() >= 1) {
            for (Player player : Bukkit.getOnlinePlayers()) {
                if (quavaRa.brainsynder.Other.V.playingPlayers.contains(player)) {
                    quavaRa.brainsynder.Other.V.clearData(player);
                    System.out.println("[BKP] Players were in-game when plugin was disabling.");
                }
            }
        }
    }
    
    /**
     * Requires that the author list holds the expected name and nothing else, and that the name
     * and version equal fixed values. Each failed check disables the plugin before throwing, so
     * onEnable prints the trace and returns with the plugin disabled.
     */
    private void CheckPlugin() throws BkpTamperException {
        PluginDescriptionFile pdf = getDescription();
        if (!pdf.getAuthors().contains("plugin-author")) {
            getServer().getPluginManager().disablePlugin(this);
            throw new BkpTamperException("Plugin.yml has been tampered with, Cause: Original author not found.");
        }
        if (pdf.getAuthors().size() != 1) {
            getServer().getPluginManager().disablePlugin(this);
            throw new BkpTamperException("Plugin.yml has been tampered with, Cause: More than 1 author.");
        }
        if (!pdf.getName().equals("BattleKitPvp")) {
            getServer().getPluginManager().disablePlugin(this);
            throw new BkpTamperException("Plugin.yml has been tampered with, Cause: Plugin name does not match.");
        }
        if (!pdf.getVersion().equals("0.1")) {
            getServer().getPluginManager().disablePlugin(this);
            throw new BkpTamperException("Plugin.yml has been tampered with, Cause: Versions do not match.");
        }
    }
    
    private void registerListeners() {
        getServer().getPluginManager().registerEvents(new quavaRa.brainsynder.Listeners.BlocksEvent(), this);
        getServer().getPluginManager().registerEvents(new quavaRa.brainsynder.Listeners.DeathEvent(), this);
        getServer().getPluginManager().registerEvents(new quavaRa.brainsynder.Listeners.MainEvents(), this);
        getServer().getPluginManager().registerEvents(new quavaRa.brainsynder.Listeners.InteractEvent(), this);
        getServer().getPluginManager().registerEvents(new quavaRa.brainsynder.Menus.KitMenu(), this);
    }
    
    public static Core get() {
        return INSTANCE;
    }
}
