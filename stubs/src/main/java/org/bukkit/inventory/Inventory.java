/* Stand-in of the Bukkit server API (stubs/), not the server: slots of items under a title. */
package org.bukkit.inventory;

public class Inventory {
    private final ItemStack[] slots;
    private final String title;

    public Inventory(int size, String title) {
        this.slots = new ItemStack[size];
        this.title = title;
    }

    public String getTitle() { return title; }
    public int getSize() { return slots.length; }
    public ItemStack getItem(int slot) { return slots[slot]; }
    public void setItem(int slot, ItemStack item) { slots[slot] = item; }

    /** Each item goes into the first empty slot; what does not fit is left out. */
    public void addItem(ItemStack... items) {
        for (ItemStack item : items) {
            for (int i = 0; i < slots.length; i++) {
                if (slots[i] == null) {
                    slots[i] = item.clone();
                    break;
                }
            }
        }
    }

    /** A copy: changing it does not change the inventory. */
    public ItemStack[] getContents() {
        return copy(slots);
    }

    public void setContents(ItemStack[] items) {
        for (int i = 0; i < slots.length; i++) {
            slots[i] = i < items.length && items[i] != null ? items[i].clone() : null;
        }
    }

    public void clear() {
        setContents(new ItemStack[0]);
    }

    static ItemStack[] copy(ItemStack[] items) {
        ItemStack[] copy = new ItemStack[items.length];
        for (int i = 0; i < items.length; i++) {
            copy[i] = items[i] == null ? null : items[i].clone();
        }
        return copy;
    }
}
