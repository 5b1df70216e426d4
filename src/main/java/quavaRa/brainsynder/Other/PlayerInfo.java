/*
 * Saves a player's state when they join an arena, puts them into a fresh survival state at the
 * arena's spawn, and gives the saved state back in setData. It also keeps the session's kills,
 * deaths, kill streak and coins, starting from the values in PlayerStats. Kills and deaths are
 * written to PlayerStats at each change, but coins only in setData. setData also removes the entry
 * keyed by the player's name from V.playerData, so it is meant as the last call on the instance.
 */
package quavaRa.brainsynder.Other;

import quavaRa.brainsynder.Files.Arenas;
import quavaRa.brainsynder.Files.PlayerStats;

import java.util.Collection;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

public class PlayerInfo {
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
	
	private int kills;
	private int deaths;
	/**
	 * Only kept in memory: it starts at 0 every session and goes back to 0 on each death.
	 */
	private int killStreak;
	private int coins;
	
	private Kit kit;
	
	public PlayerInfo (Player player, String arena)
	{
		this.player                           = player;
		this.arena                            = arena;
		
		health                = player.getHealth();
		effects               = player.getActivePotionEffects();
		food                  = player.getFoodLevel();
		xp                    = player.getExp();
		lvls                  = player.getLevel();
		gameMode              = player.getGameMode();
		fly                   = player.isFlying();
		allowFlight           = player.getAllowFlight();
		joinLocation          = player.getLocation();
		// These are read before the resets below, so setData hands back the state from before
		// joining.
		inv                   = player.getInventory().getContents();
		armor                 = player.getInventory().getArmorContents();
		kills                 = PlayerStats.getInteger(player, "Kills");
		deaths                = PlayerStats.getInteger(player, "Deaths");
		coins                 = PlayerStats.getInteger(player, "Coins");
		killStreak            = 0;
		// For an arena "Sky" this reads "Arenas.Sky.Location.World", "Arenas.Sky.Location.X" and
		// so on.
		String main = "Arenas." + arena + ".Location.";
		World world = Bukkit.getWorld(Arenas.getString  (main + "World"));
		double x               = Arenas.getDouble   (main + "X");
		double y               = Arenas.getDouble   (main + "Y");
		double z               = Arenas.getDouble   (main + "Z");
		float yaw = (float) Arenas.getDouble (main + "Yaw");
		float pitch = (float) Arenas.getDouble (main + "Pitch");
		Location l = new Location (world, x, y, z, yaw, pitch);
		
		// The resets come after the snapshot, so the saved values are the player's own and not
		// these defaults.
		player.setGameMode(GameMode.SURVIVAL);
	    player.setHealth(20d);
	    player.setFoodLevel(20);
	    player.setExp(0f);
	    player.setAllowFlight(false);
	    player.setFlying(false);
	    player.teleport(l);
	      
	}
	
	public int getCoins()
	{
		return coins;
	}
	
	/**
	 * A negative amount takes coins away; nothing keeps the total at or above zero.
	 */
	public void addCoins(int amount)
	{
		coins = coins + amount;
	}
	
	public void setKit(Kit kit)
	{
		this.kit = kit;
	}
	
	public Kit getKit()
	{
		return kit;
	}
	
	/**
	 * Each kill also raises the streak, and the new kill total is written at once.
	 */
	public void addKill ()
	{
		kills++;
		killStreak++;
		PlayerStats.set(player, "Kills", kills);
	}
	
	public void addDeath ()
	{

		killStreak = 0;
		deaths++;
		PlayerStats.set(player, "Deaths", deaths);
	}
	
	public String getArena ()
	{
		return arena;
	}
	
	/**
	 * Restores the state saved on join. Flight is allowed again if it was allowed at that time.
	 * Saved effects are added on top of any current ones.
	 */
	public void setData ()
	{
		// Flight is allowed before setFlying runs, since Bukkit refuses to make a player fly while
		// flight is not allowed.
		player.setAllowFlight(allowFlight);
		player.setFlying(wasFlying());
		player.setGameMode(getGameMode());
		player.setLevel(lvls);
		player.setExp(getXp());
		// The health scale is set to 20 before health is restored.
		player.setHealthScale(20D);
		player.setHealth(getHealth());
		// Food was stored as a double and is cast back to int here.
		player.setFoodLevel((int)getFood());
		player.teleport(getJoinLocation());
		player.getInventory().setContents(getContents());
		player.getInventory().setArmorContents(getArmor());
		
		if (getEffects() != null) 
		for (PotionEffect effect : getEffects())
		{
			player.addPotionEffect(effect);
		}
		// Coins only reach PlayerStats here, so coins gained in a session are kept only once this
		// method runs.
		PlayerStats.set(player, "Deaths", deaths);
		PlayerStats.set(player, "Kills", kills);
		PlayerStats.set(player, "Coins", coins);
		
		V.playerData.remove(player.getName());
	}
	private double getHealth ()
	{
		return health;
	}
	
	private double getFood ()
	{
		return food;
	}
	
	private float getXp ()
	{
		return xp;
	}
	
	private GameMode getGameMode ()
	{
		return gameMode;
	}

	private boolean wasFlying ()
	{
		return fly;
	}
	
	private Location getJoinLocation ()
	{
		return joinLocation;
	}
	
	private Collection<PotionEffect> getEffects ()
	{
		return effects;
	}
	
	private ItemStack[] getContents ()
	{
		return inv;
	}
	
	private ItemStack[] getArmor ()
	{
		return armor;
	}
}
