/*
 * Reads and writes Kits.yml in the plugin data folder and seeds it with defaults. Every accessor
 * loads the file from disk again, so each read sees the last saved state, and each set saves the
 * whole file after one change. loadDefaults first fills in any missing Fighter and kit-selector
 * keys, leaving values already present untouched, then builds a Kit for the Fighter entry and
 * stores it in V.kit.
 */
package quavaRa.brainsynder.Kits;

import quavaRa.brainsynder.Other.Kit;
import quavaRa.brainsynder.Other.V;
import quavaRa.brainsynder.Utils.Essentials;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.potion.PotionEffectType;

public class KitFile extends Essentials{

    public static String getString(String tag) {
	File f = new File(getMain().getDataFolder(), "Kits.yml");
	FileConfiguration con = YamlConfiguration.loadConfiguration(f);
	// Replacing & with the section sign lets colour codes written with & in the file take effect.
	// A missing key reads as null, so setMeta leaves that name unset.
	String value = con.getString(tag);
	return value == null ? null : value.replace("&", "§");
    }
    
    public static Integer getInteger(String tag) {
	File f = new File(getMain().getDataFolder(), "Kits.yml");
	FileConfiguration con = YamlConfiguration.loadConfiguration(f);
	// A missing or non-numeric key reads as 0 through Bukkit's default, not null, even though the
	// return type is Integer.
	return con.getInt(tag);
    }
    
    @SuppressWarnings("deprecation")
    public static List<String> getList(String tag){
	File f = new File(getMain().getDataFolder(), "Kits.yml");
	FileConfiguration con = YamlConfiguration.loadConfiguration(f);
	return con.getStringList(tag);
    }
    
    public static Double getDouble(String tag) {
	File f = new File(getMain().getDataFolder(), "Kits.yml");
	FileConfiguration con = YamlConfiguration.loadConfiguration(f);
	// Likewise a missing key reads as 0.0.
	return con.getDouble(tag);
    }
    
    public static ConfigurationSection getConfigSection(String tag) {
	File f = new File(getMain().getDataFolder(), "Kits.yml");
	FileConfiguration con = YamlConfiguration.loadConfiguration(f);
	return con.getConfigurationSection(tag);
    }
    
    public static Boolean getBoolean(String tag) {
	File f = new File(getMain().getDataFolder(), "Kits.yml");
	FileConfiguration con = YamlConfiguration.loadConfiguration(f);
	// A missing key gives false; a present key is read by Bukkit's getBoolean.
	if (con.get(tag) == null){
	    return false;
	}
	return con.getBoolean(tag);
    }
    
    public static Object get(String tag) {
	File f = new File(getMain().getDataFolder(), "Kits.yml");
	FileConfiguration con = YamlConfiguration.loadConfiguration(f);
	return con.get(tag);
    }

    public static void set(String tag, Object data) {
	File f = new File(getMain().getDataFolder(), "Kits.yml");
	FileConfiguration con = YamlConfiguration.loadConfiguration(f);
	con.set(tag, data);
	// A failed save is printed and swallowed, so the caller cannot tell the change was not
	// written.
	try {
	    con.save(f);
	} catch (IOException e) {
	    e.printStackTrace();
	}
    }
    
    public static void loadDefaults() {
	// Fighter defaults are written first so the Kits section exists before
	// getConfigSection("Kits") is read below; on a fresh file that call would otherwise return
	// null.
	loadFighter();
	
	String main = "Kit-Selector-Item.";
	// Each default is written only when its key is absent, so values a server owner edited survive
	// restarts.
	if (get(main + "Item.Id") == null) {
	    set(main + "Item.Id", 347);
	}
	if (get(main + "Item.DisplayName") == null) {
	    set(main + "Item.DisplayName", "Select a Kit (Right Click)");
	}
	if (get(main + "Item.Lore") == null) {
	    set(main + "Item.Lore", Arrays.asList("Right Click To Open", "The Kit Selection Menu"));
	}
	// Only a key named Fighter builds a kit. Any other key is skipped.
	for (String kitKey : KitFile.getConfigSection("Kits").getKeys(false)) {
		if(kitKey.equals("Fighter")){
			String kitPath = "Kits." + kitKey + ".";
			String name = KitFile.getString(kitPath + "Name");
			// The Kit gets the name with colour codes stripped, while the map key is the name as
			// read, with any § codes kept.
			Kit kit = new Kit(ChatColor.stripColor(name), kitPath);
			V.kit.put(name, kit); 
		}
	}
    }
    
    
    @SuppressWarnings({ "deprecation" })
	private static void loadFighter(){
	// Seeds the Fighter kit one key at a time; each set call reloads and rewrites the file, so a
	// fresh file is saved once per missing key.
	String main = "Kits.Fighter.";
	if (get(main + "Name") == null) {
	    set(main + "Name", "Fighter");
	}
	if (get(main + "Enabled") == null) {
	    set(main + "Enabled", true);
	}
	if (get(main + "MenuItem.Id") == null) {
	    set(main + "MenuItem.Id", 267);
	}
	if (get(main + "MenuItem.Lore") == null) {
	    set(main + "MenuItem.Lore", Arrays.asList("Change me"));
	}
	if (get(main + "Effects") == null) {
	    set(main + "Effects", Arrays.asList(PotionEffectType.JUMP.getName()+":2", PotionEffectType.SPEED.getName()+":1"));
	}
	if (get(main + "Items") == null) {
	    set(main + "Items", Arrays.asList("IRON_SWORD:1", "BOW:1", "ARROW:16"));
	}
	if (get(main + "Helmet.Id") == null) {
	    set(main + "Helmet.Id", 306);
	}
	if (get(main + "Helmet.DisplayName") == null) {
	    set(main + "Helmet.DisplayName", "Fighter Helmet");
	}
	if (get(main + "ChestPlate.Id") == null) {
	    set(main + "ChestPlate.Id", 307);
	}
	if (get(main + "ChestPlate.DisplayName") == null) {
	    set(main + "ChestPlate.DisplayName", "Fighter Chestplate");
	}
	if (get(main + "Leggings.Id") == null) {
	    set(main + "Leggings.Id", 308);
	}
	if (get(main + "Leggings.DisplayName") == null) {
	    set(main + "Leggings.DisplayName", "Fighter Pants");
	}
	if (get(main + "Boots.Id") == null) {
	    set(main + "Boots.Id", 309);
	}
	if (get(main + "Boots.DisplayName") == null) {
	    set(main + "Boots.DisplayName", "Fighter Boots");
	}
    }
}
