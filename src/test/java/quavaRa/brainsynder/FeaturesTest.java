/*
 * Tests each user-facing behaviour end to end. Opped players type the setup commands as chat,
 * Bukkit events are fired directly, and results are read back from the last chat lines players
 * received, from their inventories and state, from V's shared maps and from the YAML files in the
 * data folder. PluginTest clears V and starts a fresh server and data folder, so each test begins
 * with no arenas and the default kits Fighter and Archer. Several tests register throwaway
 * listeners on the plugin to watch or cancel its custom events.
 */
package quavaRa.brainsynder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import quavaRa.brainsynder.BKP_Commands.CommandManager;
import quavaRa.brainsynder.Events.CoinRecieveEvent;
import quavaRa.brainsynder.Events.JoinArenaEvent;
import quavaRa.brainsynder.Events.LeaveArenaEvent;
import quavaRa.brainsynder.Events.OpenMenuEvent;
import quavaRa.brainsynder.Files.PlayerStats;
import quavaRa.brainsynder.Other.V;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

/** One test for each thing the plugin does, run through Core as the server loads it. */
class FeaturesTest extends PluginTest {

    @Test
    void enableWritesTheDataFilesAndRegistersTheCommandAndListeners() {
        assertTrue(plugin.isEnabled());
        for (String file : new String[] {"Permissions.yml", "Messages.yml", "Kits.yml"}) {
            assertTrue(new File(dataFolder, file).isFile(), file);
        }
        // getKeys(true) walks nested sections, so it finds this node even though it sits several
        // levels deep.
        assertTrue(file("Permissions.yml").getKeys(true).contains("BattleKitpvp.command.stats.other"));
        YamlConfiguration kits = file("Kits.yml");
        // Order matters: Fighter must come before Archer both in the file and in V.kit, a
        // LinkedHashMap that keeps insertion order.
        assertEquals(Arrays.asList("Fighter", "Archer"), new ArrayList<>(kits.getConfigurationSection("Kits").getKeys(false)));
        assertEquals(347, kits.getInt("Kit-Selector-Item.Item.Id"));
        assertEquals(Arrays.asList("Fighter", "Archer"), new ArrayList<>(V.kit.keySet()));
        // The startup log line must name the plugin, its version and the id passed in. It is
        // matched by substring, so the surrounding wording can change.
        assertTrue(logs.stream().anyMatch(r -> r.getMessage().contains("BattleKitPvp") && r.getMessage().contains("0.1") && r.getMessage().contains("21705")));
        for (String name : new String[] {"battlekitpvp", "bkp", "quavara"}) {
            assertTrue(server.getPluginCommand(name).getExecutor() instanceof CommandManager, name);
        }
        // Added to V directly rather than by joining, which checks that the block listener is
        // registered without needing an arena.
        V.playingPlayers.add(op("alice"));
        assertTrue(call(new BlockPlaceEvent(new Block(Material.STONE), op("alice"))).isCancelled());
        // alice has no playerData entry, so she is taken out again before the plugin is disabled
        // after the test.
        V.playingPlayers.clear();
    }

    @Test
    void helpListsTheSubcommandsAndTheConsoleGetsTheUsage() {
        Player alice = op("alice");
        // With no subcommand, the player gets one help line for each subcommand they hold a node
        // for. An op holds every node, and the usage is blank for list and leave, which gives the
        // double space.
        alice.chat("/bkp");
        assertEquals(Arrays.asList(
                "/battlekitpvp create <name> - Create an arena",
                "/battlekitpvp setspawn <name> - Set the spawnpoint for the arena",
                "/battlekitpvp list  - List all the available arenas",
                "/battlekitpvp join <name> - Join the selected arena.",
                "/battlekitpvp leave  - Leave the arena you are in.",
                "/battlekitpvp stats [player] - Retrieve stats for BKP."), alice.getReceivedMessages());
        List<String> console = new ArrayList<>();
        // A minimal sender that is not a Player; it is answered with the usage from plugin.yml,
        // with <command> replaced by the label typed.
        server.dispatchCommand(new CommandSender() {
            public String getName() { return "console"; }
            public void sendMessage(String message) { console.add(message); }
            public boolean hasPermission(String node) { return true; }
        }, "bkp");
        assertEquals(Collections.singletonList(plugin.getDescription().getCommands().get("battlekitpvp").get("usage").toString().replace("<command>", "bkp")), console);
    }

    @Test
    void unknownSubcommandAndMissingNodeAreRefused() {
        // Joining without op gives bob no nodes, so create is refused before it runs and
        // Arenas.yml never gets an Arenas section.
        Player bob = server.join("bob");
        bob.chat("/bkp foo");
        assertEquals("Unknown BattleKitPvp Command", last(bob));
        bob.chat("/bkp create a");
        assertEquals("You are lacking the permission BattleKitpvp.command.create.", last(bob));
        assertNull(file("Arenas.yml").get("Arenas"));
    }

    @Test
    void createStoresTheArenaUnderItsLowercasedName() {
        Player alice = op("alice");
        alice.chat("/bkp create Arena1");
        assertEquals("Arena1", file("Arenas.yml").getString("Arenas.arena1.Name"));
        assertEquals("Arena arena1 has been created.", last(alice));
        // No argument at all takes the args.length == 0 branch.
        alice.chat("/bkp create");
        assertEquals("Missing an argument...", last(alice));
    }

    @Test
    void setspawnStoresWhereThePlayerStands() {
        Player alice = op("alice");
        alice.chat("/bkp create a");
        // Fractional coordinates plus a yaw and pitch, so the test can check that each one is
        // stored exactly as a double.
        alice.teleport(new Location(server.getWorld("world"), 10.5, 65, -3, 90, 10));
        // Arena names are matched in lowercase, so the arena created as a is found by typing A.
        alice.chat("/bkp setspawn A");
        assertEquals("The spawn of arena a has been set.", last(alice));
        YamlConfiguration arenas = file("Arenas.yml");
        assertEquals("world", arenas.getString("Arenas.a.Location.World"));
        assertEquals(Arrays.asList(10.5, 65.0, -3.0, 90.0, 10.0), Arrays.asList(arenas.getDouble("Arenas.a.Location.X"),
                arenas.getDouble("Arenas.a.Location.Y"), arenas.getDouble("Arenas.a.Location.Z"),
                arenas.getDouble("Arenas.a.Location.Yaw"), arenas.getDouble("Arenas.a.Location.Pitch")));
        alice.chat("/bkp setspawn nope");
        assertEquals("Unknown/Incorect arena name.", last(alice));
        assertNull(arenas.get("Arenas.nope"));
    }

    @Test
    void listShowsEveryArenaAndAnEmptyListOnAFreshDataFolder() {
        Player alice = op("alice");
        alice.chat("/bkp list");
        String header = "-=-=-=-=-=-=-=-=[Arenas]=-=-=-=-=-=-=-=-";
        // With no arenas, the list line is just its label with nothing after it, between two
        // header lines.
        assertEquals(Arrays.asList(header, "Arenas: ", header), alice.getReceivedMessages());
        alice.chat("/bkp create a");
        alice.chat("/bkp create b");
        alice.chat("/bkp list");
        // Second to last message, because the closing header follows the list line; the names a
        // and b are joined by a comma and a space.
        assertEquals("Arenas: a, b", alice.getReceivedMessages().get(alice.getReceivedMessages().size() - 2));
        // Listing on an empty data folder must not log a SEVERE record.
        assertTrue(errors().isEmpty());
    }

    @Test
    void joinSavesTheStateAndResetsThePlayerAtTheSpawn() {
        // An arena with its spawn at 10, 65, 20 and bob already inside, so the join notice sent to
        // others can be checked.
        arena("a", 10, 65, 20);
        Player bob = joined("bob", "a");
        Player alice = op("alice");
        // Everything changed from here on should be reset by joining and restored later by
        // leaving.
        alice.setGameMode(GameMode.CREATIVE);
        alice.setHealth(7);
        alice.setFoodLevel(5);
        alice.setExp(0.5f);
        alice.setAllowFlight(true);
        alice.setFlying(true);
        alice.getInventory().addItem(new ItemStack(Material.DIAMOND, 3));
        alice.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 100, 0, false, true));
        alice.chat("/bkp join a");
        assertEquals("You have joined the arena: a", last(alice));
        assertEquals("alice has joined the arena: a", last(bob));
        // The player lands exactly on the saved spawn, with the yaw and pitch of 0 that arena()
        // stored.
        assertEquals("world 10.0 65.0 20.0 yaw 0.0 pitch 0.0", alice.getLocation().toString());
        assertEquals(GameMode.SURVIVAL, alice.getGameMode());
        assertEquals(20, alice.getHealth());
        assertEquals(20, alice.getFoodLevel());
        assertEquals(0, alice.getExp());
        assertFalse(alice.getAllowFlight() || alice.isFlying());
        // After joining, the inventory holds only the kit selector, and the diamonds are gone.
        assertEquals(Collections.singletonList("WATCH x1 \"Select a Kit (Right Click)\""), items(alice.getInventory().getContents()));
        assertTrue(alice.getActivePotionEffects().isEmpty());
        assertTrue(V.playingPlayers.contains(alice));
        assertNotNull(V.playerData.get("alice"));

        // A second join is refused because she is already in V.playingPlayers.
        alice.chat("/bkp join a");
        assertEquals("You are already in an arena.", last(alice));
        Player carol = op("carol");
        carol.chat("/bkp join nope");
        assertEquals("Unknown/Incorect arena name.", last(carol));
        // An arena that exists but has no spawn set is refused with the same message as an unknown
        // name.
        carol.chat("/bkp create nospawn");
        carol.chat("/bkp join nospawn");
        assertEquals("Unknown/Incorect arena name.", last(carol));
        assertFalse(V.playingPlayers.contains(carol));
    }

    @Test
    void leaveTellsTheArenaAndPutsBackTheStateSavedAtJoin() {
        arena("a", 10, 65, 20);
        Player bob = joined("bob", "a");
        Player alice = op("alice");
        // A start point away from the arena, so the restore shows up in the location.
        alice.teleport(at(100, 64, 100));
        alice.setGameMode(GameMode.CREATIVE);
        alice.setHealth(7);
        alice.setFoodLevel(5);
        alice.setLevel(3);
        alice.setExp(0.5f);
        alice.setAllowFlight(true);
        alice.setFlying(true);
        alice.getInventory().addItem(new ItemStack(Material.DIAMOND, 3));
        alice.getInventory().setHelmet(new ItemStack(Material.IRON_HELMET, 1));
        alice.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 100, 0, false, true));
        alice.chat("/bkp join a");
        // Giving the Fighter kit before leaving checks that kit items and effects are replaced on
        // restore, not merged.
        V.kit.get("Fighter").giveItems(alice);
        alice.chat("/bkp leave");
        assertEquals("alice has left the arena.", last(alice));
        assertEquals("alice has left the arena.", last(bob));
        assertEquals("world 100.0 64.0 100.0 yaw 0.0 pitch 0.0", alice.getLocation().toString());
        assertEquals(Collections.singletonList("DIAMOND x3"), items(alice.getInventory().getContents()));
        assertEquals(Collections.singletonList("IRON_HELMET x1"), items(alice.getInventory().getArmorContents()));
        assertEquals(GameMode.CREATIVE, alice.getGameMode());
        // Health, food, level, exp and flying all come back as they were set before joining.
        assertEquals(Arrays.asList(7.0, 5, 3, 0.5f, true), Arrays.asList(alice.getHealth(), alice.getFoodLevel(), alice.getLevel(), alice.getExp(), alice.isFlying()));
        // Only the JUMP effect from before joining remains; the kit's SPEED is gone.
        assertEquals(Collections.singletonList(PotionEffectType.JUMP), types(alice.getActivePotionEffects()));
        assertFalse(V.playingPlayers.contains(alice));
        // Leaving again once out gives the not-in-arena message.
        alice.chat("/bkp leave");
        assertEquals("You are not in an arena.", last(alice));
    }

    static List<PotionEffectType> types(Iterable<PotionEffect> effects) {
        List<PotionEffectType> types = new ArrayList<>();
        for (PotionEffect effect : effects) {
            types.add(effect.getType());
        }
        return types;
    }

    @Test
    void statsShowsKillsDeathsAndKit() {
        arena("a", 0, 64, 0);
        Player alice = joined("alice", "a");
        Player bob = op("bob");
        // bob is not in an arena, so his kit reads null while his stored kill count still shows.
        PlayerStats.set(bob, "Kills", 4);
        V.playerData.get("alice").setKit(V.kit.get("Fighter"));
        alice.chat("/bkp stats");
        List<String> said = alice.getReceivedMessages();
        assertEquals(Arrays.asList("Showing alice's stats ------", "Kills: 0", "Deaths: 0", "Current Kit: Fighter"), said.subList(said.size() - 4, said.size()));
        alice.chat("/bkp stats bob");
        // said is the same list object as before, and it must grow in place for this sublist to
        // show the new reply.
        assertEquals(Arrays.asList("Showing bob's stats ------", "Kills: 4", "Deaths: 0", "Current Kit: null"), said.subList(said.size() - 4, said.size()));
        alice.chat("/bkp stats nobody");
        assertEquals("Player name is not valid or online.", last(alice));
    }

    @Test
    void rightClickWithTheSelectorOpensTheKitMenuUnlessOpenMenuEventIsCancelled() {
        arena("a", 0, 64, 0);
        // joined gives the selector, and rightClick fires a right-click in the air, which opens
        // the 54-slot kit menu.
        Player alice = rightClick(joined("alice", "a"));
        Inventory menu = alice.getOpenInventory();
        assertEquals(54, menu.getSize());
        assertEquals("\u00A7a\u00A7lSelect A Kit:", menu.getTitle());
        // Each enabled kit appears as an icon named after it, in the kit file's order.
        assertEquals(Arrays.asList("IRON_SWORD x1 \"Fighter\"", "BOW x1 \"Archer\""), items(menu.getContents()));
        alice.closeInventory();
        // From here on every OpenMenuEvent is cancelled, so the same click must leave no inventory
        // open.
        server.getPluginManager().registerEvents(new Listener() {
            @EventHandler
            public void cancel(OpenMenuEvent e) { e.setCancelled(true); }
        }, plugin);
        rightClick(alice);
        assertNull(alice.getOpenInventory());
    }

    @Test
    void clickingAKitGivesItsArmourItemsAndEffects() {
        arena("a", 0, 64, 0);
        Player alice = rightClick(joined("alice", "a"));
        // Slot 0 holds the first kit, Fighter. The plugin cancels the click so the icon is not
        // taken, and it closes the menu.
        InventoryClickEvent click = call(new InventoryClickEvent(alice.getOpenInventory(), 0, alice));
        assertTrue(click.isCancelled());
        assertNull(alice.getOpenInventory());
        // A sword in the main inventory and four named armour pieces, listed in armour slot order
        // from boots to helmet.
        assertEquals(Collections.singletonList("IRON_SWORD x1"), items(alice.getInventory().getContents()));
        assertEquals(Arrays.asList("IRON_BOOTS x1 \"Fighter Boots\"", "IRON_LEGGINGS x1 \"Fighter Pants\"",
                "IRON_CHESTPLATE x1 \"Fighter Chestplate\"", "IRON_HELMET x1 \"Fighter Helmet\""), items(alice.getInventory().getArmorContents()));
        assertEquals("SPEED amplifier 0 ambient no particles", alice.getActivePotionEffects().iterator().next().toString());
        assertEquals("You have selected the kit: Fighter", last(alice));
        assertEquals("Fighter", V.playerData.get("alice").getKit().getName());
    }

    @Test
    void deathInAnArenaIsCountedOnceAndToldToThatArenaAndTheCoinsAreKept() {
        arena("a", 0, 64, 0);
        arena("b", 50, 64, 0);
        Player alice = joined("alice", "a");
        Player bob = joined("bob", "a");
        Player dave = joined("dave", "a");
        // Three players in arena a and carol in b, to check that the death message reaches only
        // arena a.
        Player carol = joined("carol", "b");
        List<CoinRecieveEvent> coins = new ArrayList<>();
        server.getPluginManager().registerEvents(new Listener() {
            @EventHandler
            public void coins(CoinRecieveEvent e) { coins.add(e); }
        }, plugin);
        // alice kills bob: the drops, the dropped experience and the server death message are all
        // cleared, and the plugin's own message goes to the arena.
        PlayerDeathEvent death = die(bob, alice);
        assertTrue(death.getDrops().isEmpty());
        assertEquals(0, death.getDroppedExp());
        assertEquals("", death.getDeathMessage());
        for (Player player : new Player[] {alice, bob, dave}) {
            assertEquals("bob was killed by alice", last(player));
        }
        // carol's last message is still her own join notice, so arena b heard nothing.
        assertEquals("You have joined the arena: b", last(carol));
        assertEquals(1, file("PlayerStats/" + bob.getUniqueId() + ".yml").getInt("Deaths"));
        assertEquals(1, file("PlayerStats/" + alice.getUniqueId() + ".yml").getInt("Kills"));
        assertEquals(1, coins.size());
        assertEquals(alice, coins.get(0).getPlayer());
        // The reward is random; with the default settings it must fall between 1 and 20 inclusive.
        assertTrue(coins.get(0).getAmount() >= 1 && coins.get(0).getAmount() <= 20);

        // A fall death with no killer names Another Source and gives no coins and no kill.
        die(dave, null);
        assertEquals("dave was killed by Another Source", last(alice));
        assertEquals(1, coins.size());
        assertEquals(1, file("PlayerStats/" + alice.getUniqueId() + ".yml").getInt("Kills"));
        // Leaving writes the coins earned to alice's stats file, and rejoining loads them back
        // into her PlayerInfo.
        alice.chat("/bkp leave");
        assertEquals(coins.get(0).getAmount(), file("PlayerStats/" + alice.getUniqueId() + ".yml").getInt("Coins"));
        alice.chat("/bkp join a");
        assertEquals(coins.get(0).getAmount(), V.playerData.get("alice").getCoins());
    }

    @Test
    void respawnResetsThePlayerAtTheArenaSpawnWithTheSelector() {
        arena("a", 10, 65, 20);
        Player bob = joined("bob", "a");
        // A kit set before death must be cleared by the respawn.
        V.playerData.get("bob").setKit(V.kit.get("Fighter"));
        die(bob, null);
        // The state is damaged after death so that the respawn's resets become visible.
        bob.setHealth(0);
        bob.setFoodLevel(3);
        bob.getInventory().addItem(new ItemStack(Material.BOW, 1));
        bob.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 100, 0, false, true));
        // The event's respawn location of 0, 64, 0 is replaced by the arena spawn.
        PlayerRespawnEvent respawn = call(new PlayerRespawnEvent(bob, at(0, 64, 0)));
        assertEquals("world 10.0 65.0 20.0 yaw 0.0 pitch 0.0", respawn.getRespawnLocation().toString());
        assertEquals(Collections.singletonList("WATCH x1 \"Select a Kit (Right Click)\""), items(bob.getInventory().getContents()));
        assertTrue(bob.getActivePotionEffects().isEmpty());
        assertEquals(20, bob.getHealth());
        assertEquals(20, bob.getFoodLevel());
        assertNull(V.playerData.get("bob").getKit());
    }

    @Test
    void quitAndKickTellTheArenaAndPutBackTheState() {
        arena("a", 10, 65, 20);
        Player alice = joined("alice", "a");
        // Quit and kick take the same path: each player joins, the event fires, and then the arena
        // and the player's state are checked.
        List<Event> leaving = Arrays.asList(new PlayerQuitEvent(op("bob")), new PlayerKickEvent(op("carol")));
        for (Event event : leaving) {
            Player player = event instanceof PlayerQuitEvent ? ((PlayerQuitEvent) event).getPlayer() : ((PlayerKickEvent) event).getPlayer();
            player.teleport(at(-7, 70, 3));
            player.getInventory().addItem(new ItemStack(Material.DIAMOND, 2));
            player.chat("/bkp join a");
            call(event);
            assertEquals(player.getName() + " has left the arena.", last(alice));
            assertEquals("world -7.0 70.0 3.0 yaw 0.0 pitch 0.0", player.getLocation().toString());
            assertEquals(Collections.singletonList("DIAMOND x2"), items(player.getInventory().getContents()));
            // Both the players list and the playerData entry are gone, so the saved state has been
            // used up.
            assertFalse(V.playingPlayers.contains(player) || V.playerData.containsKey(player.getName()));
        }
    }

    @Test
    void arenaPlayersCannotBuildDropPickUpHungerOrTrampleAndOthersCan() {
        arena("a", 0, 64, 0);
        Player alice = joined("alice", "a");
        Player bob = op("bob");
        // Each listener must cancel the event for the arena player only, and the PHYSICAL action
        // on soil is the trample. bob, outside any arena, keeps every action.
        for (Player player : new Player[] {alice, bob}) {
            player.setFoodLevel(10);
            List<Cancellable> events = Arrays.asList(
                    call(new BlockPlaceEvent(new Block(Material.STONE), player)),
                    call(new BlockBreakEvent(new Block(Material.STONE), player)),
                    call(new PlayerPickupItemEvent(player)),
                    call(new PlayerDropItemEvent(player)),
                    call(new FoodLevelChangeEvent(player, 9)),
                    call(new PlayerInteractEvent(player, Action.PHYSICAL, new Block(Material.SOIL))));
            for (Cancellable event : events) {
                assertEquals(player == alice, event.isCancelled(), player.getName() + " " + event.getClass().getSimpleName());
            }
        }
        // The food listener does more than cancel: it puts the arena player's food back to 20 from
        // the 10 set above.
        assertEquals(20, alice.getFoodLevel());
    }

    @Test
    void arenaChatIsFormattedAndOtherChatIsUnchanged() {
        arena("a", 0, 64, 0);
        Player alice = joined("alice", "a");
        Player carol = op("carol");
        alice.chat("hi");
        // Arena chat is reformatted with the BKP tag, the arena name and a separator before the
        // text.
        assertEquals("[BKP a] alice\u00BB hi", last(carol));
        // A percent sign must pass through unchanged and log no error, which would fail if the
        // text were used as a format pattern.
        alice.chat("100% sure");
        assertEquals("[BKP a] alice\u00BB 100% sure", last(carol));
        carol.chat("hello");
        // Chat from outside an arena keeps the server's default format.
        assertEquals("<carol> hello", last(alice));
        assertTrue(errors().isEmpty());
    }

    @Test
    void arenaPlayersMayOnlyUseThePluginsCommands() {
        arena("a", 0, 64, 0);
        Player alice = joined("alice", "a");
        // Any command outside the plugin's three labels is blocked for an arena player.
        alice.chat("/spawn");
        assertEquals("Please use a BattleKitPvp command.", last(alice));
        // Each of the three labels is allowed, as the list header reply shows.
        for (String command : new String[] {"/battlekitpvp list", "/bkp list", "/quavara list"}) {
            alice.chat(command);
            assertEquals("-=-=-=-=-=-=-=-=[Arenas]=-=-=-=-=-=-=-=-", last(alice), command);
        }
        Player bob = op("bob");
        bob.chat("/spawn");
        // The same command from a player outside any arena reaches the server and gets its normal
        // unknown-command reply.
        assertEquals("Unknown command. Type \"/help\" for help.", last(bob));
    }

    @Test
    void disablePutsBackEveryArenaPlayer() {
        arena("a", 10, 65, 20);
        Player alice = op("alice");
        alice.teleport(at(-7, 70, 3));
        alice.setGameMode(GameMode.CREATIVE);
        alice.chat("/bkp join a");
        // Disabling the plugin must put back each arena player's location and game mode and leave
        // V empty.
        server.getPluginManager().disablePlugin(plugin);
        assertEquals("world -7.0 70.0 3.0 yaw 0.0 pitch 0.0", alice.getLocation().toString());
        assertEquals(GameMode.CREATIVE, alice.getGameMode());
        assertTrue(V.playingPlayers.isEmpty() && V.playerData.isEmpty());
    }

    @Test
    void otherPluginsGetTheJoinLeaveMenuAndCoinEvents() {
        arena("a", 0, 64, 0);
        List<String> seen = new ArrayList<>();
        server.getPluginManager().registerEvents(new Listener() {
            @EventHandler
            public void join(JoinArenaEvent e) { seen.add("join " + e.getPlayer().getName() + " " + e.getArenaName() + " " + e.getPlayerInfo().getArena()); }
            @EventHandler
            public void leave(LeaveArenaEvent e) { seen.add("leave " + e.getPlayer().getName()); }
            @EventHandler
            public void menu(OpenMenuEvent e) { seen.add("menu " + e.getPlayer().getName() + " " + e.getInventory().getSize()); }
            @EventHandler
            public void coins(CoinRecieveEvent e) { seen.add("coins " + e.getPlayer().getName()); }
        }, plugin);
        Player alice = rightClick(joined("alice", "a"));
        die(joined("bob", "a"), alice);
        alice.chat("/bkp leave");
        // Expected order: alice's join, her menu, bob's join, alice's coin reward when bob dies,
        // then her leave; bob's death fires no leave event.
        assertEquals(Arrays.asList("join alice a a", "menu alice 54", "join bob a a", "coins alice", "leave alice"), seen);
    }
}
