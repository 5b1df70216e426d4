/*
 * Reads and writes Kits.yml in the plugin data folder, loading the file fresh on every call and
 * saving after every write, so each accessor sees edits made since the last call. loadDefaults
 * fills in any missing selector-item and Fighter keys, then builds a Kit for each recognised entry
 * under Kits and puts it in V.kit, which KitMenu reads when building and handling its menu. The
 * typed getters fall back to the YAML library's defaults for missing keys, such as 0 for numbers.
 */
package quavaRa.brainsynder;

import quavaRa.brainsynder.Other.Kit;
import quavaRa.brainsynder.Other.V;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.potion.PotionEffectType;

public class KitFile extends Essentials {
	
	public static String getString(String tag){
		File f = new File(getMain().getDataFolder(), "Kits.yml");
		FileConfiguration con = YamlConfiguration.loadConfiguration(f);
			// Ampersand colour codes become section signs, so a stored "&a" comes back ready for
			// chat.
			// A missing key reads as null, so setMeta leaves that name unset.
			String value = con.getString(tag);
			return value == null ? null : value.replace("&", "§");
	}
	
	public static Integer getInteger(String tag){
		File f = new File(getMain().getDataFolder(), "Kits.yml");
		FileConfiguration con = YamlConfiguration.loadConfiguration(f);
			// A missing or non-numeric key gives 0, because getInt falls back to its default.
			return con.getInt(tag);
	}
	
	public static List<String> getList(String tag){
		File f = new File(getMain().getDataFolder(), "Kits.yml");
		FileConfiguration con = YamlConfiguration.loadConfiguration(f);
			return con.getStringList(tag);
	}
	
	public static Double getDouble(String tag){
		File f = new File(getMain().getDataFolder(), "Kits.yml");
		FileConfiguration con = YamlConfiguration.loadConfiguration(f);
			return con.getDouble(tag);
	}
	
	public static ConfigurationSection getConfigSection(String tag){
		File f = new File(getMain().getDataFolder(), "Kits.yml");
		FileConfiguration con = YamlConfiguration.loadConfiguration(f);
			return con.getConfigurationSection(tag);
	}
	
	public static Boolean getBoolean(String tag){
		File f = new File(getMain().getDataFolder(), "Kits.yml");
		FileConfiguration con = YamlConfiguration.loadConfiguration(f);
		if(con.get(tag) == null) return false;
			return con.getBoolean(tag);
	}
	
	public static Object get(String tag){
		File f = new File(getMain().getDataFolder(), "Kits.yml");
		FileConfiguration con = YamlConfiguration.loadConfiguration(f);
		return con.get(tag);
	}
	
	
	/**
	 * Loads, changes and saves in one step; nothing is kept in memory, so if the save fails the
	 * stack trace is printed and the next read does not see the value.
	 */
	public static void set(String tag, Object data){
		File f = new File(getMain().getDataFolder(), "Kits.yml");
		FileConfiguration con = YamlConfiguration.loadConfiguration(f);
		con.set(tag, data);
		try {
			con.save(f);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	public static void loadDefaults(){
		// Runs first so the Kits section that the loop below reads holds at least the Fighter
		// entry.
		loadFighter();
		String main = "Kit-Selector-Item.";
		// Each default is written only when its key is absent, so values edited in the file
		// survive a restart.
		if(get(main + "Item.Id") == null) set(main + "Item.Id", 347);
		if(get(main + "Item.DisplayName") == null) set(main + "Item.DisplayName", "Select a Kit (Right Click)");
		if(get(main + "Item.Lore") == null) set(main + "Item.Lore", Arrays.asList("Right Click To Open", "The Kit Selection Menu"));
		
		// Only the Fighter key is turned into a Kit; the default branch skips any other key under
		// Kits.
		for(String i : getConfigSection("Kits").getKeys(false)){
			//Add a case here if you want to add MORE kits.
			switch(i){
				case "Fighter":
					String kitPath = "Kits." + i + ".";
					String name = getString(kitPath + "Name");
					// The Kit gets the name with colour codes stripped, while the map key keeps
					// them; with the default Name "Fighter" both are the same string.
					Kit kit = new Kit(ChatColor.stripColor(name), kitPath);
					V.kit.put(name, kit);
				break;
				default:
					break;
			}
		}
	}//load defaults
	private static void loadFighter(){
		String main = "Kits.Fighter.";
		if(get(main + "Name") == null) set(main + "Name", "Fighter");
		if(get(main + "Enabled") == null) set(main + "Enabled", true);
		if(get(main + "MenuItem.Id") == null) set(main + "MenuItem.Id", 267);
		if(get(main + "MenuItem.Lore") == null) set(main + "MenuItem.Lore", Arrays.asList("Change me"));
		// Effects and Items are stored as strings of the form name:number, such as "IRON_SWORD:1"
		// or the jump effect's name followed by ":2".
		if(get(main + "Effects") == null) set(main + "Effects", Arrays.asList(PotionEffectType.JUMP.getName()+":2", PotionEffectType.SPEED.getName()+":1"));
		if(get(main + "Items") == null) set(main + "Items", Arrays.asList("IRON_SWORD:1", "BOW:1", "ARROW:16"));
		if(get(main + "Helmet.Id") == null) set(main + "Helmet.Id", 306);
		if(get(main + "Helmet.DisplayName") == null) set(main + "Helmet.DisplayName", "Fighter Helmet");
		if(get(main + "ChestPlate.Id") == null) set(main + "ChestPlate.Id", 307);
		if(get(main + "ChestPlate.DisplayName") == null) set(main + "ChestPlate.DisplayName", "Fighter Chestplate");
		if(get(main + "Leggings.Id") == null) set(main + "Leggings.Id", 308);
		if(get(main + "Leggings.DisplayName") == null) set(main + "Leggings.DisplayName", "Fighter Pants");
		if(get(main + "Boots.Id") == null) set(main + "Boots.Id", 309);
		if(get(main + "Boots.DisplayName") == null) set(main + "Boots.DisplayName", "Fighter Boots");
		
	}
	

}
