/*
 * Holds a player's state for the length of one arena visit. The constructor snapshots health,
 * food, experience, game mode, flight, location, inventory, armor and potion effects, and loads
 * kills, deaths and coins from PlayerStats. It then resets the player for survival play and
 * teleports them to the arena spawn stored under Arenas.<arena>.Location. setData puts the
 * snapshot back, writes the counters to the player's stats file and removes the entry from
 * V.playerData, ending the object's use.
 */
package quavaRa.brainsynder;

import quavaRa.brainsynder.Other.Kit;
import quavaRa.brainsynder.Other.V;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

public class PlayerInfo {
	//Data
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
	private List<ItemStack> invItems = new ArrayList<ItemStack>();
	private ItemStack[] armor;
	//Arena handing
	private Player player;
	private String arena;
	//Information
	private int kills;
	private int deaths;
	private int killStreak;
	private int coins;
	//Kit
	private Kit kit;
	
	public PlayerInfo(Player player, String arena){
		this.player = player;
		this.arena = arena;
		//DATA gathering
		this.health = player.getHealth();
		this.effects = player.getActivePotionEffects();
		this.food = player.getFoodLevel();
		this.xp = player.getExp();
		this.lvls = player.getLevel();
		this.gameMode = player.getGameMode();
		this.fly = player.isFlying();
		this.allowFlight = player.getAllowFlight();
		this.joinLocation = player.getLocation();
		this.inv = player.getInventory().getContents();
		this.armor = player.getInventory().getArmorContents();
		//Data handing
		this.kills = PlayerStats.getInteger(player, "Kills");
		this.deaths = PlayerStats.getInteger(player, "Deaths");
		this.killStreak = 0;
		this.coins = PlayerStats.getInteger(player, "Coins");
		// Slots 0 through 35 are copied one by one. setData restores the same range.
		for(int i = 0; i < 36; i++){
			invItems.add(player.getInventory().getItem(i));
		}
		//Arena teleporting
		String main = "Arenas." + this.arena + ".Location.";
		//getWorld
		World world = Bukkit.getWorld(Arenas.getString(main + "World"));
		//getLocation
		double x = Arenas.getDouble(main + "X");
		double y = Arenas.getDouble(main + "Y");
		double z = Arenas.getDouble(main + "Z");
		float yaw = (float) Arenas.getDouble(main + "Yaw");
		float pitch = (float) Arenas.getDouble(main + "Pitch");
		//Make the location
		Location l = new Location(world, x, y, z, yaw, pitch);
		//Set the player inventory data.
		player.setGameMode(GameMode.SURVIVAL);
		// Health and food are set to 20, and flight is turned off before the teleport.
		player.setHealth(20);
		player.setFoodLevel(20);
		player.setExp(0);
		player.setAllowFlight(false);
		player.setFlying(false);
		player.teleport(l);
		
	}
	public int getCoins(){return this.coins;}
	public void addCoins(int amount){this.coins += amount;}
	public void setKit(Kit kit){this.kit = kit;}
	public Kit getKit(){return this.kit;}
	/**
	 * A kill raises both the total and the current streak; a death clears the streak but keeps the
	 * totals.
	 */
	public void addKill(){this.kills++; this.killStreak++;}
	public void addDeath(){this.killStreak = 0; this.deaths++;}
	public String getArena(){return this.arena;}
	public void setData(){
		player.setAllowFlight(this.allowFlight);
		player.setFlying(this.wasFlying());
		player.setGameMode(this.getGameMode());
		player.setLevel(this.lvls);
		player.setExp(this.getXp());
		player.setHealthScale(20);
		player.setHealth(this.getHealth());
		player.setFoodLevel((int) this.getFood());
		player.teleport(this.getJoinLocation());
		// Restores slots 0 to 35 from the list filled in the constructor; armor is restored
		// separately below.
		for(int i = 0; i < 36; i++){
			player.getInventory().setItem(i, invItems.get(i));
		}
		player.getInventory().setArmorContents(this.getArmor());
		if(this.getEffects() != null){
			for(PotionEffect effect : this.getEffects()){
				player.addPotionEffect(effect);
			}
		}
		//Kill/Death storage
		//STORE ALL DATA
		PlayerStats.set(player, "Deaths", this.deaths);
		PlayerStats.set(player, "Kills", this.kills);
		PlayerStats.set(player, "Coins", this.coins);
		V.playerData.remove(player.getName());
	}
	private double getHealth(){return this.health;}
	private double getFood(){return this.food;}
	private float getXp(){return this.xp;}
	private GameMode getGameMode(){return this.gameMode;}
	private boolean wasFlying(){return this.fly;}
	private Location getJoinLocation(){return this.joinLocation;}
	private Collection<PotionEffect> getEffects(){return this.effects;}
	private ItemStack[] getContents(){return this.inv;}
	private ItemStack[] getArmor(){return this.armor;}
	

}
