/*
 * Reads and writes Kits.yml in the plugin's data folder, reloading the file in every reading or
 * writing method and saving after each set. loadDefaults seeds two starter kits when the Kits
 * section is absent and adds any missing selector-item keys. It then builds a Kit for every entry
 * under Kits and stores it in V.kit, keyed by its configured name. loadFighter must run first,
 * since the loop reads the Kits section that it may create.
 */
package quavaRa.brainsynder.Files;

import quavaRa.brainsynder.Other.Essentials;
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

public class KitFile extends Essentials{

    public static String getString(String tag) {

        File f = new File(getMain().getDataFolder(), "Kits.yml");
        FileConfiguration con = YamlConfiguration.loadConfiguration(f);

        // A missing key reads as null, so setMeta leaves that name unset.
        String value = con.getString(tag);
        return value == null ? null : value.replace("&", "§");

    }

    public static Integer getInteger(String tag) {

        File f = new File(getMain().getDataFolder(), "Kits.yml");
        FileConfiguration con = YamlConfiguration.loadConfiguration(f);

        // A missing or non-numeric key reads as 0.
        return con.getInt(tag);

    }

    public static List<String> getList(String string) {

        File f = new File(getMain().getDataFolder(), "Kits.yml");
        FileConfiguration con = YamlConfiguration.loadConfiguration(f);

        // An absent key gives an empty list rather than null.
        return con.getStringList(string);

    }

    public static Double getDouble(String tag) {

        File f = new File(getMain().getDataFolder(), "Kits.yml");
        FileConfiguration con = YamlConfiguration.loadConfiguration(f);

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

        if (con.get(tag) == null) {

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

        // Unlike Arenas.set, this overwrites any existing value, and passing null removes the key.
        con.set(tag, data);

        try {

            con.save(f);

        } catch (IOException e) {

            e.printStackTrace();

        }

    }

    public static void loadDefaults() {

        // Runs before the loop below, so a fresh file has a Kits section to iterate.
        loadFighter();

        // Prefix for the selector item's keys, e.g. Kit-Selector-Item.Item.Id.
        String main = "Kit-Selector-Item.";

        // Each default is written only when its key is absent, so user edits survive restarts.
        // Each set rewrites the file, so a fresh file is saved three times here.
        if (get(main+"Item.Id") == null) {

            set(main+"Item.Id", 347);

        }

        if (get(main+"Item.DisplayName") == null) {

            set(main+"Item.DisplayName", "Select a Kit (Right Click)");

        }

        if (get(main+"Item.Lore") == null) {

            set(main+"Item.Lore", Arrays.asList("Right Click To Open", "The Kit Selection Menu"));

        }

        // getKeys(false) lists only the direct children, one per kit, such as Fighter and Archer.
        for (String i : getConfigSection("Kits").getKeys(false)) {

            String main2 = "Kits." + i + ".";

            // The map key keeps colour codes while the Kit gets the stripped name. For example,
            // "&aFighter" is read as "§aFighter" and stored under that key, and the Kit is given
            // "Fighter" with the prefix "Kits.Fighter.".
            String name = getString(main2 + "Name");
            Kit kit = new Kit(ChatColor.stripColor(name), main2);

            V.kit.put(name, kit);

        }

    }

    private static void loadFighter() {

        // Starter kits are written only when no Kits section exists at all, so a single deleted
        // kit is not restored while any other kit remains. Each of the 28 set calls reloads and
        // saves the file separately.
        if (getConfigSection("Kits") == null) {

            set("Kits.Fighter.Name", "Fighter");
            set("Kits.Fighter.Enabled", true);
            set("Kits.Fighter.MenuItem.Id", 267);
            set("Kits.Fighter.MenuItem.Lore", Arrays.asList("Play as a true warior", "Fight with an iron sword"));
            set("Kits.Fighter.Effects", Arrays.asList(PotionEffectType.SPEED.getName() + ":1"));
            set("Kits.Fighter.Items", Arrays.asList("IRON_SWORD:1"));
            set("Kits.Fighter.Helmet.Id", 306);
            set("Kits.Fighter.Helmet.DisplayName", "Fighter Helmet");
            set("Kits.Fighter.ChestPlate.Id", 307);
            set("Kits.Fighter.ChestPlate.DisplayName", "Fighter Chestplate");
            set("Kits.Fighter.Leggings.Id", 308);
            set("Kits.Fighter.Leggings.DisplayName", "Fighter Pants");
            set("Kits.Fighter.Boots.Id", 309);
            set("Kits.Fighter.Boots.DisplayName", "Fighter Boots");


            set("Kits.Archer.Name", "Archer");
            set("Kits.Archer.Enabled", true);
            set("Kits.Archer.MenuItem.Id", 261);
            set("Kits.Archer.MenuItem.Lore", Arrays.asList("Be the archer you were born", "to be and let the arrows fly"));
            set("Kits.Archer.Effects", Arrays.asList("null"));
            set("Kits.Archer.Items", Arrays.asList("WOOD_SWORD:1", "BOW:1", "ARROW:64"));
            set("Kits.Archer.Helmet.Id", 302);
            set("Kits.Archer.Helmet.DisplayName", "Archer Helmet");
            set("Kits.Archer.ChestPlate.Id", 303);
            set("Kits.Archer.ChestPlate.DisplayName", "Archer Chestplate");
            set("Kits.Archer.Leggings.Id", 304);
            set("Kits.Archer.Leggings.DisplayName", "Archer Pants");
            set("Kits.Archer.Boots.Id", 305);
            set("Kits.Archer.Boots.DisplayName", "Archer Boots");

        }

    }

}
