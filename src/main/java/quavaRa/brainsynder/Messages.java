/*
 * Stores the plugin's player-facing texts and a few numbers in Messages.yml, reloading the file on
 * every call and saving on every write. getString is the only reader that repairs the file: a
 * missing key triggers loadDefaults, which writes each absent default, and ampersand codes become
 * section signs before the text is returned. The other getters return the YAML library's defaults
 * for missing keys.
 */
package quavaRa.brainsynder;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Messages extends Essentials {
	
	public static String getString(String tag){
		File f = new File(getMain().getDataFolder(), "Messages.yml");
		FileConfiguration con = YamlConfiguration.loadConfiguration(f);
		// A missing key writes all defaults, then the lookup runs again on the refreshed file. A key
		// still missing (no default, or the save failed) reads as its own name.
		if(con.get(tag) == null){
			loadDefaults();
			con = YamlConfiguration.loadConfiguration(f);
			if(con.get(tag) == null) return tag;
		}
			return con.getString(tag).replace("&", "§");
	}
	
	public static Integer getInteger(String tag){
		File f = new File(getMain().getDataFolder(), "Messages.yml");
		FileConfiguration con = YamlConfiguration.loadConfiguration(f);
			// Missing or non-numeric values give 0; unlike getString this does not write defaults,
			// so Coins.min reads 0 until loadDefaults has run.
			return con.getInt(tag);
	}
	
	public static Double getDouble(String tag){
		File f = new File(getMain().getDataFolder(), "Messages.yml");
		FileConfiguration con = YamlConfiguration.loadConfiguration(f);
			return con.getDouble(tag);
	}
	
	public static List<String> getList(String tag){
		File f = new File(getMain().getDataFolder(), "Messages.yml");
		FileConfiguration con = YamlConfiguration.loadConfiguration(f);
			// A missing key gives an empty list.
			return con.getStringList(tag);
	}
	
	public static Boolean getBoolean(String tag){
		File f = new File(getMain().getDataFolder(), "Messages.yml");
		FileConfiguration con = YamlConfiguration.loadConfiguration(f);
		if(con.get(tag) == null) return false;
			return con.getBoolean(tag);
	}
	
	public static Object get(String tag){
		File f = new File(getMain().getDataFolder(), "Messages.yml");
		FileConfiguration con = YamlConfiguration.loadConfiguration(f);
		return con.get(tag);
	}
	
	
	/**
	 * Each call reloads and saves the whole file; a failed save only prints the stack trace.
	 */
	public static void set(String tag, Object data){
		File f = new File(getMain().getDataFolder(), "Messages.yml");
		FileConfiguration con = YamlConfiguration.loadConfiguration(f);
		con.set(tag, data);
		try {
			con.save(f);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	/**
	 * Each key is checked and written separately, so one run can load and save the file dozens of
	 * times; only absent keys are written, so edited texts survive.
	 */
	public static void loadDefaults(){
		if(get("Already-In-Arena") == null) set("Already-In-Arena", "&cYou are already in an arena.");
		// Placeholders such as %player% and %arena% stay in the stored text and are replaced by
		// the callers; MainEvents turns this one into "§7<name> has joined the arena: Alpha" for
		// arena Alpha.
		if(get("Joined-Arena-All") == null) set("Joined-Arena-All", "&7%player% has joined the arena: %arena%");
		if(get("Joined-Arena-Self") == null) set("Joined-Arena-Self", "&7You have joined the arena: %arena%");
		if(get("Unknown-Arena") == null) set("Unknown-Arena", "&cUnknown/Incorect arena name.");
		if(get("Missing-Args") == null) set("Missing-Args", "&cMissing an argument...");
		if(get("Not-In-Arena") == null) set("Not-In-Arena", "&cYou are not in an arena.");
		if(get("Left-Arena-Self") == null) set("Left-Arena-Self", "&7You have left the arena.");
		if(get("Left-Arena-All") == null) set("Left-Arena-All", "&7%player% has left the arena.");
		if(get("Arena-Created") == null) set("Arena-Created", "Arena %arena% has been created.");
		if(get("Spawn-Set") == null) set("Spawn-Set", "&aThe spawn of arena %arena% has been set.");
		if(get("Arena-List") == null) set("Arena-List", "&aArenas: &7%list%");
		if(get("Player-Not-Found") == null) set("Player-Not-Found", "&ePlayer name is not valid or online.");
		if(get("Header") == null) set("Header", "-=-=-=-=-=-=-=-=[Arenas]=-=-=-=-=-=-=-=-");
		if(get("StatsHeader") == null) set("StatsHeader", "&eShowing &7%player%&e's stats &6&m------");
		// Stats is a list of lines with %header% as its first entry, so getList returns it line by
		// line.
		if(get("Stats") == null) set("Stats", Arrays.asList("%header%","&eKills: &7%kills%", "&eDeaths: &7%deaths%", "&eCoins: &7%coins%", "&eCurrent Kit: &7%kit%"));
		if(get("Unknown-Command") == null) set("Unknown-Command", "&cUnknown BattleKitPvp Command");
		if(get("No-Permission") == null) set("No-Permission", "&cYou do not have permission.");
		if(get("Killed-By-Player") == null) set("Killed-By-Player", "&7%player% &awas killed by &7%killer%");
		if(get("Killed-By-Other") == null) set("Killed-By-Other", "&7%player% &awas killed by &7Another Source");
		if(get("No-Commands-Message") == null) set("No-Commands-Message", "&cYou may not use that command while in BattleKitPvp.");
		if(get("Chat-Prefix") == null) set("Chat-Prefix", "&a[BKP &7%arena%&a]");
		// MainEvents.onChat later replaces %displayname% and %message% here with Bukkit's format
		// placeholders.
		if(get("Chat-Format") == null) set("Chat-Format", "%prefix% &r%displayname%&a» &7%message%");
		if(get("Kit-Menu-Name") == null) set("Kit-Menu-Name", "&a&lSelect A Kit:");
		if(get("Kit-Menu-Open") == null) set("Kit-Menu-Open", "&aOpening the kit selector menu.");
		if(get("Kit-Select") == null) set("Kit-Select", "&aYou have selected the kit: %kit%");
		// Coins.min and Coins.max are nested under a Coins section and hold numbers, not texts.
		if(get("Coins.min") == null) set("Coins.min", 1);
		if(get("Coins.max") == null) set("Coins.max", 20);
		
	}

}
