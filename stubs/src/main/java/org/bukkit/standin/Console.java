/*
 * Stand-in of the server (stubs/), not the server: starts the stand-in with one world, loads the plugin through
 * its plugin.yml into a data folder, enables it, and turns each line of standard input into what a player or the
 * console does. Usage: Console [data folder]; the lines it takes are listed in README.md.
 */
package org.bukkit.standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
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
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;

public final class Console {
    private final Server server = new Server("world");

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %3$s: %5$s%6$s%n");
        Console console = new Console();
        console.server.out = System.out;
        JavaPlugin plugin = console.server.loadPlugin(new File(args.length > 0 ? args[0] : "target/server/plugins/BattleKitPvp"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            if (!line.trim().isEmpty()) {
                System.out.println("> " + line.trim());
                try {
                    console.run(line.trim());
                } catch (RuntimeException e) {
                    console.say("cannot do \"" + line.trim() + "\": " + e);
                }
            }
        }
        console.server.getPluginManager().disablePlugin(plugin);
        console.say("stopped");
    }

    private void say(String text) {
        System.out.println("[server] " + text);
    }

    private void run(String line) {
        String[] words = line.split(" ");
        String rest = line.substring(words[0].length()).trim();
        if (words[0].equals("console") && rest.startsWith("/")) {
            server.dispatchCommand(server.getConsoleSender(), rest.substring(1));
            return;
        }
        Player player = server.getPlayer(words[0]);
        if (player == null) {
            player = server.join(words[0]);
            say(player.getName() + " joined the game");
        }
        if (rest.startsWith("/")) {
            player.chat(rest);
            return;
        }
        switch (words.length > 1 ? words[1] : "") {
            case "chat":
                player.chat(rest.substring(4).trim());
                break;
            case "op":
                player.setOp(true);
                say(player.getName() + " is an operator");
                break;
            case "tp":
                player.teleport(new Location(player.getLocation().getWorld(), Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), 0, 0));
                break;
            case "give":
                player.getInventory().addItem(new ItemStack(Material.valueOf(words[2]), Integer.parseInt(words[3])));
                break;
            case "gamemode":
                player.setGameMode(GameMode.valueOf(words[2]));
                break;
            case "rightclick":
                report("rightclick", call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, null)));
                break;
            case "click":
                click(player, Integer.parseInt(words[2]));
                break;
            case "die":
                die(player, words.length > 2 ? server.getPlayer(words[2]) : null);
                break;
            case "kick":
                // Bukkit's kick event can be cancelled to keep the player online; this one cannot,
                // and the quit always follows.
                call(new PlayerKickEvent(player));
                // falls through: a kicked player leaves the server
            case "quit":
                call(new PlayerQuitEvent(player));
                player.setOnline(false);
                say(player.getName() + " left the game");
                break;
            case "place":
                // Only the verdict is reported: whether or not the event is cancelled, no block is
                // placed or broken and nothing is dropped or picked up, unlike on the server.
                report("place", call(new BlockPlaceEvent(new Block(Material.STONE), player)));
                break;
            case "break":
                report("break", call(new BlockBreakEvent(new Block(Material.STONE), player)));
                break;
            case "drop":
                report("drop", call(new PlayerDropItemEvent(player)));
                break;
            case "pickup":
                report("pickup", call(new PlayerPickupItemEvent(player)));
                break;
            case "hunger":
                FoodLevelChangeEvent hunger = call(new FoodLevelChangeEvent(player, player.getFoodLevel() - 1));
                if (!hunger.isCancelled()) {
                    player.setFoodLevel(hunger.getFoodLevel());
                }
                report("hunger", hunger);
                break;
            case "trample":
                report("trample", call(new PlayerInteractEvent(player, Action.PHYSICAL, new Block(Material.SOIL))));
                break;
            case "look":
                look(player);
                break;
            default:
                say("unknown line: " + line);
        }
    }

    private <E extends Event> E call(E event) {
        server.getPluginManager().callEvent(event);
        return event;
    }

    private void report(String what, Cancellable event) {
        say(what + (event.isCancelled() ? ": cancelled" : ": not cancelled"));
    }

    private void click(Player player, int slot) {
        Inventory open = player.getOpenInventory();
        if (open == null) {
            say(player.getName() + " has no inventory open");
            return;
        }
        // Nothing moves on an uncancelled click here, unlike on the server.
        report("click on " + open.getItem(slot), call(new InventoryClickEvent(open, slot, player)));
    }

    /** The death (melee by the killer, else a fall), the server's clearing of the body, then the respawn. */
    private void die(Player player, Player killer) {
        player.setLastDamageCause(new EntityDamageEvent(player, killer != null ? EntityDamageEvent.DamageCause.ENTITY_ATTACK : EntityDamageEvent.DamageCause.FALL));
        player.setKiller(killer);
        List<ItemStack> drops = filled(player.getInventory().getContents());
        drops.addAll(filled(player.getInventory().getArmorContents()));
        player.setHealth(0);
        PlayerDeathEvent death = call(new PlayerDeathEvent(player, drops, Math.min(player.getLevel() * 7, 100),
                player.getName() + (killer != null ? " was slain by " + killer.getName() : " fell from a high place")));
        say(player.getName() + " died: drops " + death.getDrops() + ", xp " + death.getDroppedExp() + ", death message \"" + death.getDeathMessage() + "\"");
        player.getInventory().clear();
        player.getInventory().setArmorContents(new ItemStack[4]);
        for (PotionEffect effect : player.getActivePotionEffects()) {
            player.removePotionEffect(effect.getType());
        }
        player.setLevel(0);
        player.setExp(0);
        player.setHealth(20);
        player.setFoodLevel(20);
        // This is always the world spawn; the server would use the player's bed spawn when one is
        // set.
        PlayerRespawnEvent respawn = call(new PlayerRespawnEvent(player, player.getLocation().getWorld().getSpawnLocation()));
        player.teleport(respawn.getRespawnLocation());
        say(player.getName() + " respawned at " + player.getLocation());
    }

    private static List<ItemStack> filled(ItemStack[] items) {
        List<ItemStack> filled = new ArrayList<>();
        for (ItemStack item : items) {
            if (item != null) {
                filled.add(item);
            }
        }
        return filled;
    }

    private void look(Player player) {
        String name = player.getName();
        say(name + " is at " + player.getLocation() + ", " + player.getGameMode() + ", health " + player.getHealth() + ", food " + player.getFoodLevel()
                + ", level " + player.getLevel() + ", xp " + player.getExp() + ", flying " + player.isFlying() + ", may fly " + player.getAllowFlight());
        say(name + "'s inventory " + player.getInventory());
        say(name + "'s armour " + filled(player.getInventory().getArmorContents()));
        say(name + "'s effects " + player.getActivePotionEffects());
        Inventory open = player.getOpenInventory();
        say(name + " has " + (open == null ? "no inventory open" : "\"" + open.getTitle().replaceAll("\u00A7.", "") + "\" open"));
    }
}
