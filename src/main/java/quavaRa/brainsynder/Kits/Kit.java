/*
 * Holds one kit read from the kit config under a key prefix and hands it to a player. The
 * constructor reads the armour pieces and the menu icon through Essentials helpers, and reads the
 * raw item and effect lists once. giveItems then fills the four armour slots and runs addItems and
 * addEffects, each of which parses its strings at that moment.
 */
package quavaRa.brainsynder.Kits;

import quavaRa.brainsynder.Utils.Essentials;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Kit extends Essentials{

	/**
	 * Both lists keep the config strings as written, so a bad entry is only reported when the kit
	 * is given, not when it is built.
	 */
	private List<String> effects;
	private List<String> items;
	private String name;
	private ItemStack helmet, menu, chest, legs, boots;
	/**
	 * The prefix is joined straight to the key, so it must end with the separator: "Kits.Fighter."
	 * reads "Kits.Fighter.Effects".
	 */
	public Kit(String name, String main) {
		helmet=getHelmet(main);
		chest=getChest(main);
		legs=getLeggings(main);
		boots=getBoot(main);
		menu=getMenuItems(main);
		effects=KitFile.getList(main+"Effects");
		items=KitFile.getList(main+"Items");
		this.name=name;
	}
	
	/**
	 * Each entry is "MATERIAL:amount", e.g. "ARROW:16" adds one stack of 16 arrows. The first
	 * rejected entry, one without its amount too, ends the method, so the entries after it are
	 * not given.
	 */
	public void addItems(Player p){
		for(String s : items){
			String[] args = s.split(":");
			Material mat = Material.getMaterial(args[0]);
			if(mat == null){
				System.out.println("[BKP] Error: Invalid material "+args[0]+", please input a valid material.");
				return;
			}
			int amount = 0;
			try {
					amount = Integer.parseInt(args[1]);
			}catch(NumberFormatException | ArrayIndexOutOfBoundsException e){
				// With no colon the split yields one element, so args.length - 1 is 0 and the
				// message shows the material text, e.g. "ARROW".
				System.out.println("[BKP] Error: Invalid nunber "+args[args.length - 1]+", please input a number.");
				return;
			}
			ItemStack stack = new ItemStack(mat, amount);
			p.getInventory().addItem(stack);
		}
	}
	
	@SuppressWarnings("deprecation")
	public void giveItems(Player p){
		// Armour goes in first and the two lists after; a bad entry ends only its own list, so
		// addEffects still runs after addItems stops.
		p.getInventory().setHelmet(getHelmet());
		p.getInventory().setChestplate(getChest());
		p.getInventory().setLeggings(getLeggings());
		p.getInventory().setBoots(getBoots());
		
		if(items == null){
			System.out.println("[BKP] No Items were defined, skipping.");
		}else{
			addItems(p);
		}
		if(effects == null){
			System.out.println("[BKP] No effects found, skipping.");
		}else{
			addEffects(p);
		}
	}
	
	/**
	 * Each entry is "EFFECT:level" with the level counted from 1; like addItems, the first bad
	 * entry ends the method and the rest are skipped.
	 */
	public void addEffects(Player p){
		for(String names : effects){
			String[] args = names.split(":");
			PotionEffectType effect = PotionEffectType.getByName(args[0]);
			if(effect == null){
				System.out.println("[BKP] Error: The effect "+args[0]+" is not a valid effect name.");
				return;
			}
			int amp = 0;
			try {
				amp = Integer.parseInt(args[1]);
			}catch(NumberFormatException | ArrayIndexOutOfBoundsException e){
				System.out.println("[BKP] Error: Invalid number "+args[args.length - 1]+", please input a number");
				return;
			}
			if(amp < 1){
				System.out.println("[BKP] Error: The amplifier can not be less then 1");
				return;
			}
			// The effect lasts Integer.MAX_VALUE ticks, is ambient and shows no particles; the
			// level becomes amplifier amp - 1, so "SPEED:1" gives amplifier 0 and "JUMP:2" gives
			// amplifier 1.
			p.addPotionEffect(new PotionEffect(effect, Integer.MAX_VALUE, (amp -1), true, false));
		}
	}
	
	public ItemStack getMenu(){
		return menu;
	}
	
	public ItemStack getHelmet(){
		return helmet;
	}
	
	public ItemStack getChest(){
		return chest;
	}
	
	public ItemStack getLeggings(){
		return legs;
	}
	
	public ItemStack getBoots(){
		return boots;
	}
	public String getName(){
		return name;
	}
	
}
