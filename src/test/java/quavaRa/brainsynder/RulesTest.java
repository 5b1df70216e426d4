/*
 * Tests the rules behind the features, grouped by the part they exercise: command dispatch and
 * permissions, stats, kit parsing, the message and arena files, the command filter, the death
 * handler and the enable check. Like FeaturesTest, it relies on PluginTest for a fresh server,
 * data folder and empty V. Some tests write to KitFile or Messages directly to set up cases that
 * commands cannot reach.
 */
package quavaRa.brainsynder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import quavaRa.brainsynder.Events.CoinRecieveEvent;
import quavaRa.brainsynder.Files.KitFile;
import quavaRa.brainsynder.Files.Messages;
import quavaRa.brainsynder.Listeners.MainEvents;
import quavaRa.brainsynder.Other.Kit;
import quavaRa.brainsynder.Other.V;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.junit.jupiter.api.Test;

/** The rules and error paths that the plugin's features rest on, by part. */
class RulesTest extends PluginTest {

    // CommandManager

    @Test
    void subcommandNamesIgnoreCase() {
        Player alice = op("alice");
        // The case of the subcommand word does not matter.
        alice.chat("/bkp CrEaTe a");
        assertEquals("Arena a has been created.", last(alice));
    }

    @Test
    void heldNodesDecideTheHelpLinesAndWhichSubcommandsRun() {
        Player bob = server.join("bob");
        // Only the list and leave nodes are held, so help shows just those two lines and join is
        // refused, naming its node.
        bob.setPermission("BattleKitpvp.command.list", true);
        bob.setPermission("BattleKitpvp.command.leave", true);
        bob.chat("/bkp");
        assertEquals(Arrays.asList("/battlekitpvp list  - List all the available arenas", "/battlekitpvp leave  - Leave the arena you are in."), bob.getReceivedMessages());
        bob.chat("/bkp join a");
        assertEquals("You are lacking the permission BattleKitpvp.command.join.", last(bob));
        bob.chat("/bkp leave");
        // leave runs because its node is held, and then reports the not-in-arena message.
        assertEquals("You are not in an arena.", last(bob));
    }

    // Stats

    @Test
    void anotherPlayersStatsNeedTheOtherNode() {
        op("alice");
        Player bob = server.join("bob");
        bob.setPermission("BattleKitpvp.command.stats", true);
        // Naming another player needs stats.other on top of stats, and the refusal is the only
        // message sent.
        bob.chat("/bkp stats alice");
        assertEquals(Collections.singletonList("You are lacking the permission BattleKitpvp.command.stats.other."), bob.getReceivedMessages());
        // A player's own stats need only the stats node; bob has no kit, so it reads null.
        bob.chat("/bkp stats");
        assertEquals("Current Kit: null", last(bob));
    }

    // Kit

    Player giveFighter(String name, List<String> items, List<String> effects) {
        // Overwrites Fighter's item and effect lists in the kit file, then builds a new Kit from
        // the Kits.Fighter. path.
        KitFile.set("Kits.Fighter.Items", items);
        KitFile.set("Kits.Fighter.Effects", effects);
        Player player = server.join(name);
        new Kit("Fighter", "Kits.Fighter.").giveItems(player);
        return player;
    }

    static List<String> effects(Player player) {
        List<String> effects = new ArrayList<>();
        for (PotionEffect effect : player.getActivePotionEffects()) {
            // The type name and the raw amplifier, so a level 1 entry shows as 0.
            effects.add(effect.getType().getName() + " " + effect.getAmplifier());
        }
        return effects;
    }

    @Test
    void kitEntriesGiveTheirItemsAndEffectsWithLevelOneAsAmplifierZero() {
        // Entries are NAME:number. For items the number is the amount; for effects it is a level
        // one above the amplifier, so JUMP:2 gives amplifier 1 and SPEED:1 gives 0.
        Player player = giveFighter("alice", Arrays.asList("DIAMOND:2", "BOW:1"), Arrays.asList("JUMP:2", "SPEED:1"));
        assertEquals(Arrays.asList("DIAMOND x2", "BOW x1"), items(player.getInventory().getContents()));
        assertEquals(Arrays.asList("JUMP 1", "SPEED 0"), effects(player));
    }

    @Test
    void anInvalidMaterialNumberEffectOrLevelStopsTheRestOfItsList() {
        // BOGUS ends the item list after BOW, so ARROW is never given; NOPE does the same for the
        // effects after SPEED.
        Player material = giveFighter("material", Arrays.asList("BOW:1", "BOGUS:1", "ARROW:5"), Arrays.asList("SPEED:1", "NOPE:1", "JUMP:1"));
        assertEquals(Collections.singletonList("BOW x1"), items(material.getInventory().getContents()));
        assertEquals(Collections.singletonList("SPEED 0"), effects(material));
        // A non-numeric count fails on the first entry, so nothing after it is given either.
        Player number = giveFighter("number", Arrays.asList("BOW:x", "ARROW:5"), Arrays.asList("SPEED:x", "JUMP:1"));
        assertTrue(items(number.getInventory().getContents()).isEmpty());
        assertTrue(effects(number).isEmpty());
        // Level 0 stops the effect list at once, so JUMP is not applied.
        Player level = giveFighter("level", Arrays.asList("BOW:1"), Arrays.asList("SPEED:0", "JUMP:1"));
        assertTrue(effects(level).isEmpty());
    }

    @Test
    void aNullListIsSkipped() {
        Player player = server.join("archer");
        // Archer's default entry has no effects list, which gives no effects rather than failing.
        V.kit.get("Archer").giveItems(player);
        assertEquals(Arrays.asList("WOOD_SWORD x1", "BOW x1", "ARROW x64"), items(player.getInventory().getContents()));
        assertTrue(player.getActivePotionEffects().isEmpty());
        // A list holding only the string null gives no items, while the effects are still given.
        Player empty = giveFighter("empty", Arrays.asList("null"), Arrays.asList("SPEED:1"));
        assertTrue(items(empty.getInventory().getContents()).isEmpty());
        assertEquals(Collections.singletonList("SPEED 0"), effects(empty));
    }

    @Test
    void disabledKitsAreLeftOutOfTheMenu() {
        // Setting Enabled to false and then reloading the defaults keeps the edit, so the menu
        // lists only Fighter.
        KitFile.set("Kits.Archer.Enabled", false);
        KitFile.loadDefaults();
        arena("a", 0, 64, 0);
        Player alice = rightClick(joined("alice", "a"));
        assertEquals(Collections.singletonList("IRON_SWORD x1 \"Fighter\""), items(alice.getOpenInventory().getContents()));
    }

    // Messages and Arenas files

    @Test
    void aDeletedMessageIsRestoredFromTheDefaultsAnEditedOneKeptAndOneWithNoDefaultReadsAsItsName() {
        // Removing the key is written to the file at once, as the null read back shows.
        Messages.set("Unknown-Command", null);
        Messages.set("Header", "&eMine");
        assertNull(file("Messages.yml").get("Unknown-Command"));
        // Reading a missing key takes the default, translates its & codes, and writes the
        // untranslated default back to the file.
        assertEquals("\u00A7cUnknown BattleKitPvp Command", Messages.getString("Unknown-Command"));
        assertEquals("&cUnknown BattleKitPvp Command", file("Messages.yml").getString("Unknown-Command"));
        assertEquals("\u00A7eMine", Messages.getString("Header"));
        // A key with neither a value nor a default returns the key itself.
        assertEquals("No-Such-Message", Messages.getString("No-Such-Message"));
    }

    @Test
    void arenasSetKeepsAnExistingKey() {
        Player alice = op("alice");
        alice.chat("/bkp create Arena1");
        // The second create differs only by case, so it maps to the same key, and the first Name
        // stays.
        alice.chat("/bkp create ARENA1");
        assertEquals("Arena1", file("Arenas.yml").getString("Arenas.arena1.Name"));
    }

    // MainEvents

    @Test
    void onlyTheFirstWordOfACommandIsCheckedIgnoringCase() {
        // Called directly on a new listener. Only the first word, ignoring case, must exactly
        // match one of the plugin's labels.
        MainEvents events = new MainEvents();
        assertTrue(events.canDoCommand("/BKP join a"));
        assertTrue(events.canDoCommand("/QuavaRa"));
        assertFalse(events.canDoCommand("/bkpx"));
        assertFalse(events.canDoCommand("/spawn bkp"));
    }

    // DeathEvent

    @Test
    void theCoinRewardStaysWithinItsBoundsAndACancelledOneGivesNone() {
        arena("a", 0, 64, 0);
        Player alice = joined("alice", "a");
        Player bob = joined("bob", "a");
        // Narrowing the bounds after setup still takes effect, so they are read at the time of
        // death.
        Messages.set("Coins.min", 1);
        Messages.set("Coins.max", 2);
        List<Integer> amounts = new ArrayList<>();
        server.getPluginManager().registerEvents(new Listener() {
            @EventHandler
            public void coins(CoinRecieveEvent e) { amounts.add(e.getAmount()); }
        }, plugin);
        // Thirty kills make it all but certain that both values appear, showing that both ends are
        // inclusive.
        for (int i = 0; i < 30; i++) {
            die(bob, alice);
        }
        assertEquals(new HashSet<>(Arrays.asList(1, 2)), new HashSet<>(amounts));
        int coins = 0;
        for (int amount : amounts) {
            coins += amount;
        }
        // Uncancelled rewards add up in alice's PlayerInfo while she stays in the arena.
        assertEquals(coins, V.playerData.get("alice").getCoins());
        server.getPluginManager().registerEvents(new Listener() {
            @EventHandler
            public void cancel(CoinRecieveEvent e) { e.setCancelled(true); }
        }, plugin);
        // A cancelled reward adds nothing, but the kill message is still sent.
        die(bob, alice);
        assertEquals(coins, V.playerData.get("alice").getCoins());
        assertEquals("bob was killed by alice", last(bob));
    }

    @Test
    void aDeathOutsideAnArenaIsLeftAloneAndAKillerOutsideOneGetsNoKill() {
        arena("a", 0, 64, 0);
        Player mara = joined("mara", "a");
        Player tobias = joined("tobias", "a");
        Player ivo = server.join("ivo");
        // ivo never joined, so his death keeps its drop, experience and message, and no arena
        // player hears of it.
        PlayerDeathEvent outside = die(ivo, null);
        assertEquals(Collections.singletonList("DIAMOND x1"), items(outside.getDrops().toArray(new ItemStack[0])));
        assertEquals(10, outside.getDroppedExp());
        assertEquals("ivo died", outside.getDeathMessage());
        assertEquals("You have joined the arena: a", last(tobias));
        assertTrue(errors().isEmpty());

        // An outsider kills an arena player: the victim's death is handled and counted, but no
        // stats file is made for the killer.
        PlayerDeathEvent byOutsider = die(mara, ivo);
        assertTrue(byOutsider.getDrops().isEmpty());
        assertEquals(0, byOutsider.getDroppedExp());
        assertEquals("", byOutsider.getDeathMessage());
        assertEquals("mara was killed by ivo", last(tobias));
        assertEquals(1, file("PlayerStats/" + mara.getUniqueId() + ".yml").getInt("Deaths"));
        assertFalse(new File(dataFolder, "PlayerStats/" + ivo.getUniqueId() + ".yml").exists());
        assertTrue(errors().isEmpty());
    }

    // Core

    @Test
    void aChangedNameVersionOrAuthorListInPluginYmlStopsTheEnable() throws Exception {
        String yml;
        // Reads the packaged plugin.yml whole, since the \A delimiter makes next() return the
        // entire stream.
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml"); Scanner scanner = new Scanner(in, "UTF-8")) {
            yml = scanner.useDelimiter("\\A").next();
        }
        server.getPluginManager().disablePlugin(plugin);
        // Each pair swaps one line of plugin.yml for a different author, an authors list, a new
        // name or a new version.
        String[][] changes = {{"author: plugin-author", "author: someone"}, {"author: plugin-author", "authors: [plugin-author, someone]"},
                {"name: BattleKitPvp", "name: Other"}, {"version: '0.1'", "version: '0.2'"}};
        for (String[] change : changes) {
            assertTrue(yml.contains(change[0]));
            // Each changed load gets its own folder, named from the new text with non-word
            // characters stripped.
            File folder = new File(dataFolder, change[1].replaceAll("\\W", ""));
            PluginDescriptionFile changed = new PluginDescriptionFile(new ByteArrayInputStream(yml.replace(change[0], change[1]).getBytes(StandardCharsets.UTF_8)));
            JavaPlugin refused = server.loadPlugin(changed, folder);
            assertFalse(refused.isEnabled(), change[1]);
            // A refused plugin writes no data files and leaves the bkp command without an
            // executor.
            assertFalse(new File(folder, "Messages.yml").exists(), change[1]);
            assertNull(server.getPluginCommand("bkp").getExecutor(), change[1]);
        }
    }
}
