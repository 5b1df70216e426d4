/* Stand-in of the Bukkit server API (stubs/), not the server: a player's 36 slots and four armour slots. */
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {
    /** Boots, leggings, chestplate, helmet, the server's order. */
    private final ItemStack[] armor = new ItemStack[4];

    public PlayerInventory() {
        super(36, "Player");
    }

    public void setHelmet(ItemStack item) { armor[3] = item; }
    public void setChestplate(ItemStack item) { armor[2] = item; }
    public void setLeggings(ItemStack item) { armor[1] = item; }
    public void setBoots(ItemStack item) { armor[0] = item; }

    /** A copy: changing it does not change the inventory. */
    public ItemStack[] getArmorContents() {
        return copy(armor, new ItemStack[armor.length]);
    }

    public void setArmorContents(ItemStack[] items) {
        copy(items, armor);
    }
}
