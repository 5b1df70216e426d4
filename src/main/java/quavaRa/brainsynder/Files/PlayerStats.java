/*
 * Keeps each player's stats in a separate YAML file, named by UUID, under a PlayerStats folder in
 * the plugin's data folder. Every call reloads that file, and set saves it back, so the file is
 * created on the first write.
 */
package quavaRa.brainsynder.Files;

import quavaRa.brainsynder.Other.Essentials;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class PlayerStats extends Essentials{

    public static Integer getInteger(Player p, String tag) {

        // The file is keyed by UUID, not name, so stats stay with the same account. For example, a
        // player whose UUID is u reads PlayerStats/u.yml.
        File f = new File(getMain().getDataFolder() + "/PlayerStats", p.getUniqueId().toString() + ".yml");
        FileConfiguration con = YamlConfiguration.loadConfiguration(f);

        // A player with no file, or no value for this key, reads as 0.
        if (con.get(tag) == null) {

            return 0;

        }

        return con.getInt(tag);

    }

    public static double getDouble(Player p, String tag) {

        File f = new File(getMain().getDataFolder() + "/PlayerStats", p.getUniqueId().toString() + ".yml");
        FileConfiguration con = YamlConfiguration.loadConfiguration(f);

        if (con.get(tag) == null) {

            return 0;

        }

        return con.getDouble(tag);

    }

    public static void set(Player p, String tag, Object data) {

        File f = new File(getMain().getDataFolder() + "/PlayerStats", p.getUniqueId().toString() + ".yml");
        FileConfiguration con = YamlConfiguration.loadConfiguration(f);

        con.set(tag, data);

        try {

            con.save(f);

        } catch (IOException e) {

            e.printStackTrace();

        }

    }

}
