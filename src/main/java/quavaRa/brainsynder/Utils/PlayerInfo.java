/*
 * Holds one player's arena session: the constructor snapshots health, food, experience, game mode,
 * flight, location, inventory, armour and potion effects, loads kills, deaths and coins from
 * PlayerStats, then resets the player and teleports them to the arena spawn read from Arenas.
 * During play the kill, death and coin methods change only in-memory counters. setData reverses
 * the join and writes those counters back as absolute values.
 */
package quavaRa.brainsynder.Utils;

import quavaRa.brainsynder.Files.Arenas;
import quavaRa.brainsynder.Files.PlayerStats;
import quavaRa.brainsynder.Other.Kit;
import quavaRa.brainsynder.Other.V;

import java.util.Collection;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

public class PlayerInfo
{
    private double health;
    private double food;

    private float xp;
    private int lvls;

    private GameMode gameMode;
    private boolean fly;
    private boolean allowFlight;

    private Location joinLocation;
    private Collection<PotionEffect> effects;
    private ItemStack[] inv;
    private ItemStack[] armor;

    private Player player;
    private String arena;

    /**
     * Loaded at join and held in memory until setData stores them; killStreak is never stored and
     * restarts at zero each session.
     */
    private int kills;
    private int deaths;
    private int killStreak;
    private double coins;

    private Kit kit;

    public PlayerInfo(Player player, String arena)
    {
        this.player = player;
        this.arena = arena;

        health = player.getHealth();
        effects = player.getActivePotionEffects();

        food = player.getFoodLevel();

        xp = player.getExp();
        lvls = player.getLevel();

        gameMode = player.getGameMode();
        fly = player.isFlying();
        allowFlight = player.getAllowFlight();

        joinLocation = player.getLocation();

        inv = player.getInventory().getContents();
        armor = player.getInventory().getArmorContents();

        kills = PlayerStats.getInteger(player, "Kills");
        deaths = PlayerStats.getInteger(player, "Deaths");
        killStreak = 0;
        coins = PlayerStats.getDouble(player, "Coins");

        // Arena spawn point
        String main = "Arenas."+arena+".Location.";
        // For arena "Castle" the world name comes from "Arenas.Castle.Location.World"; yaw and
        // pitch are read as doubles and narrowed to float.
        World world = Bukkit.getWorld(Arenas.getString(main+"World"));

        double x = Arenas.getDouble(main+"X");
        double y = Arenas.getDouble(main+"Y");
        double z = Arenas.getDouble(main+"Z");
        float yaw = (float)Arenas.getDouble(main+"Yaw");
        float pitch = (float)Arenas.getDouble(main+"Pitch");

        Location l = new Location(world, x, y, z, yaw, pitch);

        // Join reset: survival, full health and food, zero experience progress, no flight; the
        // level is left as is here, though setData restores it.
        player.setGameMode(GameMode.SURVIVAL);
        player.setHealth(20);
        player.setFoodLevel(20);
        player.setExp(0.0F);
        player.setAllowFlight(false);
        player.setFlying(false);
        player.teleport(l);
    }

    public double getCoins() {return this.coins;}
    public void addCoins(double amount) {this.coins += amount;}

    public void setKit(Kit kit){this.kit = kit;}
    public Kit getKit(){return this.kit;}

    /**
     * A death clears only the streak: kill, kill, death leaves kills +2, killStreak 0, deaths +1.
     */
    public void addKill(){kills++; killStreak++;}
    public void addDeath(){killStreak = 0; deaths++;}

    public String getArena() {return this.arena;}

    /**
     * Puts back the state saved on join, then writes deaths, kills and coins to stats. It ends by
     * removing the player's playerData entry, keyed by name.
     */
    public void setData()
    {
        // Flight permission is restored before the flying flag, since Bukkit refuses to set a
        // player flying while flight is disallowed.
        player.setAllowFlight(allowFlight);
        player.setFlying(wasFlying());
        player.setGameMode(getGameMode());
        player.setLevel(lvls);
        player.setExp(getXp());
        // Health scale is fixed at 20 before health is restored; food was saved as a double and is
        // cast back to int.
        player.setHealthScale(20);
        player.setHealth(getHealth());
        player.setFoodLevel((int)getFood());
        player.teleport(getJoinLocation());
        player.getInventory().setContents(getContents());
        player.getInventory().setArmorContents(getArmor());
        // Saved effects are added over the player's current ones; none are removed first.
        if (getEffects() != null)
        for (PotionEffect effect : getEffects()){player.addPotionEffect(effect);}

        PlayerStats.set(player, "Deaths", deaths);
        PlayerStats.set(player, "Kills", kills);
        PlayerStats.set(player, "Coins", coins);
        V.playerData.remove(player.getName());
    }

    private double getHealth(){return health;}
    private double getFood(){return food;}

    private float getXp(){return xp;}

    private GameMode getGameMode(){return gameMode;}
    private boolean wasFlying(){return fly;}

    private Location getJoinLocation(){return joinLocation;}

    private Collection<PotionEffect> getEffects()
    {
        return effects;
    }
    private ItemStack[] getContents(){return inv;}
    private ItemStack[] getArmor(){return armor;}
}
