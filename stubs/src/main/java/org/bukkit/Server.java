/* Stand-in of the Bukkit server API (stubs/), not the server: one world, its players, the plugin manager and the commands. */
package org.bukkit;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final Logger logger = Logger.getLogger("Minecraft");
    private final PluginManager pluginManager = new PluginManager(logger);
    private final World world;
    /** Everyone who has come online, by lower-case name; a player who comes back keeps their state. */
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    /** Where the messages that players receive and the inventories they open are printed; nowhere when null. */
    public PrintStream out;

    public Server(String worldName) {
        world = new World(worldName);
        Bukkit.setServer(this);
    }

    public Logger getLogger() { return logger; }
    public PluginManager getPluginManager() { return pluginManager; }

    public World getWorld(String name) {
        return world.getName().equals(name) ? world : null;
    }

    public Collection<Player> getOnlinePlayers() {
        List<Player> online = new ArrayList<>();
        for (Player player : players.values()) {
            if (player.isOnline()) {
                online.add(player);
            }
        }
        return online;
    }

    /** An online player by name, ignoring case. */
    public Player getPlayer(String name) {
        Player player = players.get(name.toLowerCase());
        return player != null && player.isOnline() ? player : null;
    }

    /** The player comes online; the first time, at the world's spawn. */
    public Player join(String name) {
        Player player = players.get(name.toLowerCase());
        if (player == null) {
            player = new Player(name, world.getSpawnLocation());
            players.put(name.toLowerCase(), player);
        }
        player.setOnline(true);
        return player;
    }

    public CommandSender getConsoleSender() {
        return new CommandSender() {
            public String getName() { return "console"; }
            public void sendMessage(String message) {
                if (out != null) {
                    out.println("[console] " + ChatColor.stripColor(message));
                }
            }
            public boolean hasPermission(String node) { return true; }
        };
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    /** Runs a command line without its slash: the command by name or alias, and its usage when the executor returns false. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        PluginCommand command = getPluginCommand(words[0]);
        if (command == null || command.getExecutor() == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
            for (String line : command.getUsage().replace("<command>", words[0]).split("\n")) {
                sender.sendMessage(line);
            }
        }
        return true;
    }

    /** Loads the plugin that plugin.yml on the class path names, as the server loads a jar, and enables it. */
    public JavaPlugin loadPlugin(File dataFolder) throws IOException, ReflectiveOperationException {
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
            return loadPlugin(new PluginDescriptionFile(in), dataFolder);
        }
    }

    public JavaPlugin loadPlugin(PluginDescriptionFile description, File dataFolder) throws ReflectiveOperationException {
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).newInstance();
        plugin.init(this, description, dataFolder);
        for (Map.Entry<String, Map<String, Object>> entry : description.getCommands().entrySet()) {
            Map<String, Object> settings = entry.getValue() == null ? Collections.<String, Object>emptyMap() : entry.getValue();
            Object aliases = settings.get("aliases");
            List<String> names = new ArrayList<>();
            if (aliases instanceof List) {
                for (Object alias : (List<?>) aliases) {
                    names.add(String.valueOf(alias));
                }
            } else if (aliases != null) {
                names.add(aliases.toString());
            }
            Object usage = settings.get("usage");
            PluginCommand command = new PluginCommand(entry.getKey(), usage == null ? "" : usage.toString());
            commands.put(entry.getKey().toLowerCase(), command);
            for (String alias : names) {
                commands.put(alias.toLowerCase(), command);
            }
        }
        logger.info("Enabling " + description.getFullName());
        pluginManager.enablePlugin(plugin);
        return plugin;
    }
}
