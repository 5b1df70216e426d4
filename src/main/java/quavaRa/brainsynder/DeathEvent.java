/*
 * Handles deaths, respawns and quits of players in an arena. It uses V.playingPlayers to decide
 * who is in play, and V.playerData, keyed by player name, for each player's arena and counters. A
 * death updates deaths, kills and coins and tells the victim's arena. A respawn sends the player
 * to the arena location stored in Arenas.yml, and a quit announces the leave and clears the
 * player's data.
 */
package quavaRa.brainsynder;

import quavaRa.brainsynder.Events.CoinRecieveEvent;
import quavaRa.brainsynder.Other.V;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

public class DeathEvent extends Essentials implements Listener {

    @EventHandler (priority = EventPriority.HIGHEST)
    public void onDeath(PlayerDeathEvent e){
        Player p = e.getEntity();
        // A death outside an arena is left alone.
        if (!V.playingPlayers.contains(p)) return;
        // The victim's death, the melee killer's kill and the killer's coins count once; a killer
        // in no arena has no entry in playerData, so gets no kill and no coins.
        V.playerData.get(p.getName()).addDeath();
        // A kill counts as melee only when the last damage was an entity attack and Bukkit reports
        // a killer; a projectile or fall death takes the other message.
        boolean melee = p.getLastDamageCause().getCause().equals(EntityDamageEvent.DamageCause.ENTITY_ATTACK) && p.getKiller() != null;
        if (melee && V.playingPlayers.contains(p.getKiller())) {
            V.playerData.get(p.getKiller().getName()).addKill();
            // Coins.min and Coins.max come from the messages file. The amount added is the one the
            // CoinRecieveEvent reports after listeners run, and a cancelled event adds none.
            int r = randInt(Messages.getInteger("Coins.min"), Messages.getInteger("Coins.max"));
            CoinRecieveEvent event = new CoinRecieveEvent(p.getKiller(),r);
            Bukkit.getServer().getPluginManager().callEvent(event);
            if (!event.isCancelled()) V.playerData.get(event.getPlayer().getName()).addCoins(event.getAmount());
        }
        // Each playing player in the victim's arena is told of the death.
        for (Player players : V.playingPlayers) {
            // The victim is in playingPlayers and shares its own arena, so this branch runs at
            // least once; drops, experience and the server-wide death message are always cleared
            // for an arena death.
            if (V.playerData.get(players.getName()).getArena().equals(V.playerData.get(p.getName()).getArena())) {
                e.setDroppedExp(0);
                e.getDrops().clear();
                e.setDeathMessage("");

                if (melee) {
                    players.sendMessage(Messages.getString("Killed-By-Player").replace("%player%", p.getName()).replace("%killer%", p.getKiller().getName()));
                } else {
                    players.sendMessage(Messages.getString("Killed-By-Other").replace("%player%", p.getName()));
                }
            }
        }
    }

    /**
     * Returns a value from min to max inclusive: min 5 and max 10 give nextInt(6) + 5, so 5 to 10.
     * max must be at least min, since nextInt needs a positive bound.
     */
    private int randInt(int min, int max) {
        Random rand = new Random();
        return rand.nextInt((max - min) + 1) + min;
    }

    @EventHandler (priority = EventPriority.HIGHEST)
    public void onRespawn(PlayerRespawnEvent e){
        Player p = e.getPlayer();
        if (V.playingPlayers.contains(p)) {
            // 20.0 health and 20 food are the full values.
            p.setHealth(20.0);
            p.updateInventory();
            p.setFoodLevel(20);
            // Keys come from the stored arena name, so arena1 gives Arenas.arena1.Location.X; Join
            // refuses arenas without a Location section.
            String main = "Arenas." + V.playerData.get(p.getName()).getArena() + ".Location.";
            World world = Bukkit.getWorld(Arenas.getString(main + "World"));
            double x = Arenas.getDouble(main + "X");
            double y = Arenas.getDouble(main + "Y");
            double z = Arenas.getDouble(main + "Z");
            float yaw = (float) Arenas.getDouble(main + "Yaw");
            float pitch = (float) Arenas.getDouble(main + "Pitch");

            Location l = new Location(world, x, y, z, yaw, pitch);
            e.setRespawnLocation(l);
        }
    }

    /**
     * MONITOR priority runs this after the other quit handlers.
     */
    @EventHandler (priority = EventPriority.MONITOR)
    public void onQuit(PlayerQuitEvent e){
        Player p = e.getPlayer();

        if (V.playingPlayers.contains(p)){
            V.clearInv(p);
            if (V.playingPlayers.size() != 0) {
                for (Player players : V.playingPlayers) {
                    // Every playing player gets the message. The arena name is read here, before
                    // clearData at the end removes the player's data.
                    players.sendMessage(Messages.getString("Left-Arena-All").replace("%arena%", V.playerData.get(p.getName()).getArena()).replace("%player%", p.getName()));
                }
            }
            V.clearData(p);
        }
    }
}
