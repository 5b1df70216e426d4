/*
 * Reads and writes values in the plugin's Arenas.yml data file. Every method builds the file path
 * from the running Core instance and reloads the whole file from disk on each call. Values written
 * by set are therefore seen by the next read without any cache, and Core must be enabled before
 * any call.
 */
package quavaRa.brainsynder;

import java.io.File;
import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Arenas extends Essentials{
    public static String getString(String tag){
        File f = new File(getMain().getDataFolder(), "Arenas.yml");

        FileConfiguration con = YamlConfiguration.loadConfiguration(f);
        // & becomes the section sign by plain replacement, so every ampersand in the value is
        // swapped, not only those that begin a colour code.
        return con.getString(tag).replace("&","§");
    }

    public static Integer getInteger(String tag){
        File f = new File(getMain().getDataFolder(), "Arenas.yml");

        FileConfiguration con = YamlConfiguration.loadConfiguration(f);
        return con.getInt(tag);
    }

    public static double getDouble(String tag){
        File f = new File(getMain().getDataFolder(), "Arenas.yml");

        FileConfiguration con = YamlConfiguration.loadConfiguration(f);
        return con.getDouble(tag);
    }

    public static Boolean getBoolean(String tag){
        File f = new File(getMain().getDataFolder(), "Arenas.yml");

        FileConfiguration con = YamlConfiguration.loadConfiguration(f);
        // A missing key reads as false rather than going through getBoolean's default.
        if (con.get(tag) == null){
            return false;
        } else
            return con.getBoolean(tag);
    }

    public static void set(String tag, Object data) {
        File f = new File(getMain().getDataFolder(), "Arenas.yml");

        FileConfiguration con = YamlConfiguration.loadConfiguration(f);
        // Only an absent key is written; a key that already holds a value keeps it, and the file
        // is saved either way.
        if (con.get(tag) == null) {
            con.set(tag, data);
        }
        try {
            con.save(f);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static ConfigurationSection getConfigSection(String tag){
        File f = new File(getMain().getDataFolder(), "Arenas.yml");

        FileConfiguration con = YamlConfiguration.loadConfiguration(f);

        return con.getConfigurationSection(tag);
    }

    public static String translate(String msg) {
        return ChatColor.translateAlternateColorCodes('&', msg);
    }
}
