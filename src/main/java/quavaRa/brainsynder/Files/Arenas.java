/*
 * Reads and writes keys in Arenas.yml inside the plugin's data folder. Each method that touches a
 * key reloads the whole file from disk, and set saves it back. getString turns every & into the
 * section sign used for colour codes, while translate converts only the & codes that ChatColor
 * recognises.
 */
package quavaRa.brainsynder.Files;

import quavaRa.brainsynder.Other.Essentials;

import java.io.File;
import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Arenas extends Essentials{

    public static String getString(String tag) {

        File f = new File(getMain().getDataFolder(), "Arenas.yml");
        FileConfiguration con = YamlConfiguration.loadConfiguration(f);

        // Every & is replaced, e.g. "A&B" becomes "A§B", unlike translate below, which leaves an &
        // alone unless a colour code follows it.
        return con.getString(tag).replace("&", "§");

    }

    public static Integer getInteger(String tag) {

        File f = new File(getMain().getDataFolder(), "Arenas.yml");
        FileConfiguration con = YamlConfiguration.loadConfiguration(f);

        return con.getInt(tag);

    }

    public static double getDouble(String tag) {

        File f = new File(getMain().getDataFolder(), "Arenas.yml");
        FileConfiguration con = YamlConfiguration.loadConfiguration(f);

        return con.getDouble(tag);

    }

    public static Boolean getBoolean(String tag) {

        File f = new File(getMain().getDataFolder(), "Arenas.yml");
        FileConfiguration con = YamlConfiguration.loadConfiguration(f);

        if (con.get(tag) == null) {

            return false;

        }

        return con.getBoolean(tag);

    }

    public static void set(String tag, Object data) {

        File f = new File(getMain().getDataFolder(), "Arenas.yml");
        FileConfiguration con = YamlConfiguration.loadConfiguration(f);

        // Only a key with no value yet is written, and an existing value is kept. The file is
        // saved either way.
        if (con.get(tag) == null) {

            con.set(tag, data);

        }

        try {

            con.save(f);

        } catch (IOException e) {

            // A failed save is only printed, and the caller gets no signal.
            e.printStackTrace();

        }

    }

    public static ConfigurationSection getConfigSection(String tag) {

        File f = new File(getMain().getDataFolder(), "Arenas.yml");
        FileConfiguration con = YamlConfiguration.loadConfiguration(f);

        // Null when the path holds no section.
        return con.getConfigurationSection(tag);

    }

    public static String translate(String msg) {

        return ChatColor.translateAlternateColorCodes('&', msg);

    }

}
