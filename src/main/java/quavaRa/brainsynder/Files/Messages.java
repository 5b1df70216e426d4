/*
 * Reads and writes Messages.yml in the plugin's data folder, reloading the file in every reading
 * or writing method and saving after each set. getString heals itself: a missing key makes it run
 * loadDefaults, which writes every absent default message and the Coins numbers, and then it reads
 * the file again. Messages hold %name% placeholders and & colour codes. getString turns each &
 * into the section sign and leaves the placeholders untouched.
 */
package quavaRa.brainsynder.Files;

import quavaRa.brainsynder.Other.Essentials;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Messages extends Essentials{

    public static String getString(String tag) {

        File f = new File(getMain().getDataFolder(), "Messages.yml");
        FileConfiguration con = YamlConfiguration.loadConfiguration(f);

        // If the key is missing, all defaults are written and the file is read again. This lets a
        // message deleted by a user come back on its next use. A key still missing (no default, or
        // the save failed) reads as its own name.
        if (con.get(tag) == null) {

            loadDefaults();

            con = YamlConfiguration.loadConfiguration(f);

            if (con.get(tag) == null) return tag;

        }

        // Reached for a key present at the start or after the defaults were written. For example,
        // "&cYou are not in an arena." comes back with § in front of c.
        return con.getString(tag).replace("&", "§");

    }

    public static Integer getInteger(String tag) {

        File f = new File(getMain().getDataFolder(), "Messages.yml");
        FileConfiguration con = YamlConfiguration.loadConfiguration(f);

        // Used for numeric entries such as Coins.min. An absent key reads as 0 and, unlike in
        // getString, is not filled from the defaults.
        return con.getInt(tag);

    }

    public static Double getDouble(String tag) {

        File f = new File(getMain().getDataFolder(), "Messages.yml");
        FileConfiguration con = YamlConfiguration.loadConfiguration(f);

        return con.getDouble(tag);

    }

    public static List<String> getList(String string) {

        File f = new File(getMain().getDataFolder(), "Messages.yml");
        FileConfiguration con = YamlConfiguration.loadConfiguration(f);

        // Stats is stored as a list, so it is read here. An absent key gives an empty list and
        // does not trigger loadDefaults.
        return con.getStringList(string);

    }

    public static Boolean getBoolean(String tag) {

        File f = new File(getMain().getDataFolder(), "Messages.yml");
        FileConfiguration con = YamlConfiguration.loadConfiguration(f);

        if (con.get(tag) == null) {

            return false;

        }

        return con.getBoolean(tag);

    }

    public static Object get(String tag) {

        File f = new File(getMain().getDataFolder(), "Messages.yml");
        FileConfiguration con = YamlConfiguration.loadConfiguration(f);

        // Returns the raw value or null. loadDefaults uses it to test whether a key is present
        // without getString's side effect of loading the defaults.
        return con.get(tag);

    }

    public static void set(String tag, Object data) {

        File f = new File(getMain().getDataFolder(), "Messages.yml");
        FileConfiguration con = YamlConfiguration.loadConfiguration(f);

        // Overwrites any existing value, and passing null removes the key.
        con.set(tag, data);

        try {

            con.save(f);

        } catch (IOException e) {

            // A failed save is only printed, and callers are not told.
            e.printStackTrace();

        }

    }

    /**
     * Each of the 27 entries is written only when absent, so user edits are kept and a message
     * added here is filled into files that already exist. Every get and set reloads the file, and
     * each set saves it separately, so an empty file is read and written dozens of times.
     */
    public static void loadDefaults() {

        if (get("Already-In-Arena") == null) {

            set("Already-In-Arena", "&cYou are already in an arena.");

        }

        if (get("Joined-Arena-All") == null) {

            set("Joined-Arena-All", "&7%player% has joined the arena: %arena%");

        }

        if (get("Joined-Arena-Self") == null) {

            set("Joined-Arena-Self", "&7You have joined the arena: %arena%");

        }

        if (get("Unknown-Arena") == null) {

            set("Unknown-Arena", "&cUnknown/Incorect arena name.");

        }

        if (get("Missing-Args") == null) {

            set("Missing-Args", "&cMissing an argument...");

        }

        if (get("Not-In-Arena") == null) {

            set("Not-In-Arena", "&cYou are not in an arena.");

        }

        if (get("Left-Arena-Self") == null) {

            set("Left-Arena-Self", "&7You have left the arena.");

        }

        if (get("Left-Arena-All") == null) {

            set("Left-Arena-All", "&7%player% has left the arena.");

        }

        if (get("Arena-Created") == null) {

            set("Arena-Created", "Arena %arena% has been created.");

        }

        if (get("Spawn-Set") == null) {

            set("Spawn-Set", "&aThe spawn of arena %arena% has been set.");

        }

        if (get("Arena-List") == null) {

            set("Arena-List", "&aArenas: &7%list%");

        }

        if (get("Player-Not-Found") == null) {

            set("Player-Not-Found", "&aPlayer name is not valid or online.");

        }

        if (get("Header") == null) {

            set("Header", "&a-=-=-=-=-=-=-=-=[&7Arenas&a]=-=-=-=-=-=-=-=-");

        }

        if (get("StatsHeader") == null) {

            set("StatsHeader", "&aShowing &7%player%&a's stats &6&m------");

        }

        // Stats is a list of lines rather than one string, so it must be read with getList.
        if (get("Stats") == null) {

            set("Stats", Arrays.asList("%header%", "&aKills: &7%kills%", "&aDeaths: &7%deaths%", "&aCurrent Kit: &7%kit%"));

        }

        if (get("Unknown-Command") == null) {

            set("Unknown-Command", "&cUnknown BattleKitPvp Command");

        }

        if (get("No-Permission") == null) {

            set("No-Permission", "&cYou are lacking the permission %perm%.");

        }

        if (get("Killed-By-Player") == null) {

            set("Killed-By-Player", "&7%player% &awas killed by &7%killer%");

        }

        if (get("Killed-By-Other") == null) {

            set("Killed-By-Other", "&7%player% &awas killed by &7Another Source");

        }

        if (get("No-Commands-Message") == null) {

            set("No-Commands-Message", "&cPlease use a BattleKitPvp command.");

        }

        if (get("Chat-Prefix") == null) {

            set("Chat-Prefix", "&a[BKP &7%arena%&a]");

        }

        if (get("Chat-Format") == null) {

            set("Chat-Format", "%prefix% &r%displayname%&a» &7%message%");

        }

        if (get("Kit-Menu-Name") == null) {

            set("Kit-Menu-Name", "&a&lSelect A Kit:");

        }

        if (get("Kit-Menu-Open") == null) {

            set("Kit-Menu-Open", "&aOpening the kit selector menu.");

        }

        if (get("Kit-Select") == null) {

            set("Kit-Select", "&aYou have selected the kit: %kit%");

        }

        // Dotted keys nest, so Coins.min is stored as min under a Coins section, with defaults 1
        // and 20. Read these with getInteger.
        if (get("Coins.min") == null) {

            set("Coins.min", 1);

        }

        if (get("Coins.max") == null) {

            set("Coins.max", 20);

        }

    }

}
