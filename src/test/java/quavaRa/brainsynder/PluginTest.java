/*
 * Base class for the plugin tests. Before each test it empties V's static state, attaches a log
 * handler, builds a server with a world named world and loads the plugin into a temporary folder.
 * After each test it disables the plugin and detaches the handler. The helpers drive the plugin
 * through chat commands and fired events and read results back from messages and the YAML files on
 * disk.
 */
package quavaRa.brainsynder;

import quavaRa.brainsynder.Other.V;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the stand-in server with one world and loads the plugin from its plugin.yml into a fresh
 * data folder, as the server does; stops it after each test.
 */
abstract class PluginTest {
    @TempDir
    File dataFolder;
    Server server;
    JavaPlugin plugin;
    final List<LogRecord> logs = new ArrayList<>();
    private final Logger[] loggers = {Logger.getLogger("Minecraft"), Logger.getLogger("BattleKitPvp")};
    private final Handler logHandler = new Handler() {
        public void publish(LogRecord record) { logs.add(record); }
        public void flush() { }
        public void close() { }
    };

    @BeforeEach
    void startServer() throws Exception {
        // V is static and outlives a test instance, so without clearing it, players and kits from
        // an earlier test would leak in.
        V.playingPlayers.clear();
        V.playerData.clear();
        V.kit.clear();
        for (Logger logger : loggers) {
            logger.addHandler(logHandler);
        }
        server = new Server("world");
        plugin = server.loadPlugin(dataFolder);
    }

    @AfterEach
    void stopServer() {
        // Runs even when a test has already disabled the plugin itself, as RulesTest's plugin.yml
        // test does.
        server.getPluginManager().disablePlugin(plugin);
        for (Logger logger : loggers) {
            logger.removeHandler(logHandler);
        }
    }

    List<LogRecord> errors() {
        List<LogRecord> errors = new ArrayList<>();
        for (LogRecord record : logs) {
            if (record.getLevel() == Level.SEVERE) {
                errors.add(record);
            }
        }
        return errors;
    }

    Player op(String name) {
        Player player = server.join(name);
        player.setOp(true);
        return player;
    }

    static String last(Player player) {
        List<String> messages = player.getReceivedMessages();
        // Gives null rather than throwing when the player has been sent nothing.
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    <E extends Event> E call(E event) {
        server.getPluginManager().callEvent(event);
        return event;
    }

    /**
     * Loads a new copy from disk on every call, so it shows what the plugin has saved.
     */
    YamlConfiguration file(String name) {
        return YamlConfiguration.loadConfiguration(new File(dataFolder, name));
    }

    Location at(double x, double y, double z) {
        return new Location(server.getWorld("world"), x, y, z, 0, 0);
    }

    /** An arena created and given its spawn at x, y, z by an operator's commands. */
    void arena(String name, double x, double y, double z) {
        Player admin = op("admin");
        // The spawn is taken from where admin stands when setspawn runs, so the teleport must come
        // first; at gives a yaw and pitch of 0.
        admin.teleport(at(x, y, z));
        admin.chat("/bkp create " + name);
        admin.chat("/bkp setspawn " + name);
    }

    Player joined(String name, String arena) {
        Player player = op(name);
        player.chat("/bkp join " + arena);
        return player;
    }

    static List<String> items(ItemStack[] items) {
        List<String> names = new ArrayList<>();
        for (ItemStack item : items) {
            // Empty slots are null and are skipped, so only filled slots are listed, in slot
            // order.
            if (item != null) {
                names.add(item.toString());
            }
        }
        return names;
    }

    Player rightClick(Player player) {
        call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, null));
        return player;
    }

    /** The victim dies, by a melee hit of the killer or, without one, by a fall. */
    PlayerDeathEvent die(Player victim, Player killer) {
        victim.setKiller(killer);
        // A null killer means a fall death. The diamond drop, the 10 experience and the default
        // message let tests see whether the plugin cleared them.
        victim.setLastDamageCause(new EntityDamageEvent(victim, killer == null ? EntityDamageEvent.DamageCause.FALL : EntityDamageEvent.DamageCause.ENTITY_ATTACK));
        List<ItemStack> drops = new ArrayList<>();
        drops.add(new ItemStack(Material.DIAMOND, 1));
        return call(new PlayerDeathEvent(victim, drops, 10, victim.getName() + " died"));
    }
}
