/*
 * Holds one kit read from the kit file: armour pieces and a menu icon built through the Essentials
 * helpers, plus item and effect lists of "NAME:number" strings. The constructor reads everything
 * once from the key prefix main. giveItems later equips the armour, then adds the listed items,
 * then the potion effects.
 */
package quavaRa.brainsynder;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Kit extends Essentials{
    /**
     * giveItems skips either list when it is null.
     */
    private List<String> effects, items;
    private String name;
    /**
     * menu is the icon for the kit menu, built from MenuItem.Id, MenuItem.Lore and the kit's Name
     * key.
     */
    private ItemStack helmet, menu, chest, legs, boots;
    /**
     * name is stored as given and is separate from the Name key that labels the menu icon.
     */
    public Kit(String name, String main){
        this.helmet = getHelmet(main);
        this.chest = getChest(main);
        this.legs = getLeggings(main);
        this.boots = getBoot(main);

        this.menu = getMenuItems(main);

        this.effects = KitFile.getList(main +"Effects");
        this.items = KitFile.getList(main + "Items");

        this.name = name;
    }

    public void addItems(Player p) {
        // Entries use "MATERIAL:amount", for example "STONE:16". Each needs a colon. The first bad
        // entry, one without its amount too, stops the loop, so later entries are not given.
        for (String s : items) {
            // Splitting "STONE" gives one element, so args[1] throws and the catch reports args[0]
            // as the bad number.
            String[] args = s.split(":");
            Material mat = Material.getMaterial(args[0]);
            if (mat == null) {
                System.out.println("[BKP] Error: Invalid material " + args[0] + ", please input a valid material.");
                return;
            }

            int amount;
            try {
                amount = Integer.parseInt(args[1]);
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                System.out.println("[BKP] Error: Invalid nunber " + args[args.length - 1] + ", please input a number.");
                return;
            }
            ItemStack stack = new ItemStack(mat, amount);
            p.getInventory().addItem(stack);
        }
    }

    public void giveItems(Player p) {
        // Each armour slot is overwritten with the kit's piece, replacing whatever the player wore
        // there.
        p.getInventory().setHelmet(getHelmet());
        p.getInventory().setChestplate(getChest());
        p.getInventory().setLeggings(getLeggings());
        p.getInventory().setBoots(getBoots());

        if (items == null){
            System.out.println("[BKP] No Items were defined, skipping.");
        }else{
            addItems(p);
        }

        if (effects == null){
            System.out.println("[BKP] No effects found, skipping.");
        }else{
            addEffects(p);
        }
    }

    public void addEffects(Player p){
        // Entries use "EFFECT:level" with level from 1, and the first invalid entry, one without
        // its level too, stops the loop. "SPEED:2" becomes amplifier 1, lasts Integer.MAX_VALUE ticks, is ambient and shows
        // no particles.
        for(String names : effects){
            String[] args = names.split(":");
            PotionEffectType effect = PotionEffectType.getByName(args[0]);

            if (effect == null){
                System.out.println("[BKP] Error: The effect "+args[0]+" is not a valid effect name.");
                return;
            }

            int amp;
            try{
                // Levels in the file start at 1 while Bukkit amplifiers start at 0, which is why
                // amp - 1 is passed and levels below 1 are refused.
                amp = Integer.parseInt(args[1]);
            }catch (NumberFormatException | ArrayIndexOutOfBoundsException e){
                System.out.println("[BKP] Error: Invalid number "+args[args.length - 1]+", please input a number");
                return;
            }

            if (amp < 1){
                System.out.println("[BKP] Error: The amplifier can not be less then 1");
                return;
            }

            p.addPotionEffect(new PotionEffect(effect, Integer.MAX_VALUE, amp-1, true, false));
        }

    }


    /**
     * Getters return the stored ItemStacks themselves, so changing a returned stack changes the
     * kit's own stack for later calls.
     */
    public ItemStack getMenu(){
        return this.menu;
    }

    public ItemStack getHelmet(){
        return this.helmet;
    }

    public ItemStack getChest(){
        return this.chest;
    }

    public ItemStack getLeggings(){
        return this.legs;
    }

    public ItemStack getBoots(){
        return this.boots;
    }

    public String getName(){
        return this.name;
    }
}
