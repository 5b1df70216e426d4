package quavaRa.brainsynder.Other;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

/**
 * Shared state: the players in an arena, each one's PlayerInfo by name, and the kits by name.
 */
public class V {
	
	public static List<Player> playingPlayers = new ArrayList<>();
	
	public static HashMap<String, PlayerInfo> playerData = new HashMap<>();
	
	public static HashMap<String, Kit> kit = new LinkedHashMap<>();
	
	/**
	 * Empties the inventory and the four armour slots.
	 */
	public static void clearInv(Player p)
	{
		p.getInventory().clear();
		p.getInventory().setArmorContents(new ItemStack[4]);
	}
	
	public static void removePotions(Player p)
	{
		for (PotionEffect effect : p.getActivePotionEffects())
		{
			p.removePotionEffect(effect.getType());
		}
	}
	
	/**
	 * Ends the player's arena stay: the arena's effects go and setData puts back the state saved on
	 * join, which also drops the playerData entry.
	 */
	public static void clearData(Player p)
	{
		playingPlayers.remove(p);
		removePotions(p);
		playerData.get(p.getName()).setData();
	}
}
