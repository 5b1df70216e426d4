/*
 * Keeps per-player counters in one YAML file per player, named by the player's UUID inside the
 * PlayerStats folder of the data folder. Reads load the file each time and give 0 when the key or
 * file is missing; set loads, changes and saves in one call, printing the stack trace if saving
 * fails.
 */
package quavaRa.brainsynder;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class PlayerStats extends Essentials{
	
	public static Integer getInteger(Player p, String tag){
		File f = new File(getMain().getDataFolder()+"/PlayerStats", p.getUniqueId().toString()+".yml");
		FileConfiguration con = YamlConfiguration.loadConfiguration(f);
			
			if(con.get(tag) == null){
				return 0;
			}
				return con.getInt(tag);
	}
	
	public static double getDouble(Player p, String tag){
		File f = new File(getMain().getDataFolder()+"/PlayerStats", p.getUniqueId().toString()+".yml");
		FileConfiguration con = YamlConfiguration.loadConfiguration(f);
			
			if(con.get(tag) == null){
				return 0;
			}
				return con.getDouble(tag);
	}
	
	public static void set(Player p, String tag, Object data){
		File f = new File(getMain().getDataFolder()+"/PlayerStats", p.getUniqueId().toString()+".yml");
		FileConfiguration con = YamlConfiguration.loadConfiguration(f);
		
		con.set(tag, data);
		try {
			con.save(f);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}

}
