package quavaRa.brainsynder.Other;

import quavaRa.brainsynder.Errors.BkpFormatException;
import quavaRa.brainsynder.Files.KitFile;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * A kit whose armor, menu item, items, effects and enabled flag are all read from the kit config
 * once, at construction.
 */
public class Kit extends Essentials
{
	private List<String> effects; 
	private List<String> items;
	private String name;
	
	private ItemStack helmet;
	private ItemStack menu;
	private ItemStack chest;
	private ItemStack legs;
	private ItemStack boots;
	
	private boolean enabled;

	
	/**
	 * name is the kit's name. main is the config key prefix for all of this kit's entries.
	 */
	public Kit (String name, String main)
	{
		helmet                  = getHelmet(main);
		chest                   = getChest(main);
		legs                    = getLeggings(main);
		boots                   = getBoot(main);
		menu                    = getMenuItems(main);
		effects                 = KitFile.getList   (main + "Effects");
		items                   = KitFile.getList                (main + "Items");
		this.name               = name;
		enabled                 = KitFile.getBoolean(main + "Enabled");
	}

	/**
	 * Checks to see if the kit is enabled
	 */
	public boolean isEnabled()
	{
		return enabled;
	}


	/**
	 * Adds the items, each given as "MATERIAL:amount"
	 */
	public void addItems (Player p)
	{
		// Each entry is "MATERIAL:amount", so "ARROW:32" gives 32 arrows. The first invalid entry,
		// one without its amount too, ends the loop: entries before it were already given and
		// later ones are skipped.
		for (String s : items)
		{
			String[] args = s.split(":");
			Material mat = Material.getMaterial(args[0]);
			
			
			if (mat == null)
			{
				// The exception is thrown and caught at once, only to print a stack trace.
				try
				{
				    throw new BkpFormatException("Invalid material " + args[0] + ", please input a valid material.");
				} catch (BkpFormatException e)
				{
					e.printStackTrace();
					return;
				}
			}
			
			int amount;
		
			try
			{
				amount = Integer.parseInt(args[1]);
				
			}
			catch (NumberFormatException | ArrayIndexOutOfBoundsException e)
			{
				try
				{
					throw new BkpFormatException("Invalid nunber " + args[args.length - 1] + ", please input a number.");
				} catch (BkpFormatException e1)
				{
					e1.printStackTrace();
					return;
				}
			}
			ItemStack stack = new ItemStack (mat, amount );
			p.getInventory().addItem(stack);
		}
	}
	
	/**
	 * Gives player the kit's armor, items and effects
	 */
	public void giveItems (Player p)
	{
		
	  // Armor replaces whatever is in the four armor slots.
	  p.getInventory().setHelmet(getHelmet());
      p.getInventory().setChestplate(getChest());
      p.getInventory().setLeggings(getLeggings());
      p.getInventory().setBoots(getBoots());
      
      // A single "" or "null" entry skips the whole list.
      if (items != null && items.size() != 0 && !items.isEmpty() && !items.contains("") && !items.contains("null"))
      addItems(p);
      else 
      	System.out.println("[BKP] No Items were defined, skipping.");
      
      if (effects != null && effects.size() != 0 && !effects.isEmpty() && !effects.contains("") && !effects.contains("null"))
      addEffects(p);
      else 
      	System.out.println("[BKP] No effects found, skipping.");
	}
	
	/**
	 * Adds effects to player, each given as "EFFECT:level"
	 */
	public void addEffects (Player p)
	{ 
		for (String names : effects)
		{
			
			// Each entry is "EFFECT:level", where the level counts from 1: "SPEED:2" gives
			// amplifier 1. An entry without its level is invalid, like one with a bad number.
			String[] args = names.split(":");
			
			PotionEffectType effect = PotionEffectType.getByName(args[0]);
			
			if (effect == null)
			{
				try
				{
				throw new BkpFormatException("The effect " + args[0] + " is not a valid effect name.");
				} catch (BkpFormatException e)
				{
					e.printStackTrace();
					return;
				}
			}
			
			int amp;
			
			try
			{
				amp = Integer.parseInt(args[1]);
				
			}
			catch (NumberFormatException | ArrayIndexOutOfBoundsException e)
			{
				try
				{
					throw new BkpFormatException("Invalid number " + args[args.length - 1] + ", please input a number");
				} catch (BkpFormatException e1)
				{
					e1.printStackTrace();
					return;
				}
			}
			
			// Levels below 1 are rejected because the amplifier is level minus 1.
			if (amp < 1)
			{
				try {
				    throw new BkpFormatException("The amplifier can not be less then 1");
				} catch (BkpFormatException e)
				{
					e.printStackTrace();
					return;
				}
			}
			// Integer.MAX_VALUE ticks keeps the effect for the whole stay. The effect is ambient
			// and shows no particles.
			p.addPotionEffect(new PotionEffect(effect, Integer.MAX_VALUE, amp  - 1, true, false));
		}
	}
	
	public ItemStack getMenu ()
	{
		return menu;
	}

	
	public ItemStack getHelmet ()
	{
		return helmet;
	}
	
	public ItemStack getChest ()
	{
		return chest;
	}
	
	public ItemStack getLeggings ()
	{
		return legs;
	}
	
	public ItemStack getBoots ()
	{
		return boots;
	}
	
	/**
	 * Gets the kits name
	 */
	public String getName ()
	{
		return name;
	}

}
