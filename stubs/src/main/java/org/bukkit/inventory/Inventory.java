/* Stand-in of the Bukkit server API (stubs/), not the server: slots of items under a title. */
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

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
        return copy(slots, new ItemStack[slots.length]);
    }

    public void setContents(ItemStack[] items) {
        copy(items, slots);
    }

    public void clear() {
        setContents(new ItemStack[0]);
    }

    /** Fills every slot of into with a copy of the item at the same place in from, or nothing. */
    static ItemStack[] copy(ItemStack[] from, ItemStack[] into) {
        for (int i = 0; i < into.length; i++) {
            into[i] = i < from.length && from[i] != null ? from[i].clone() : null;
        }
        return into;
    }

    /** The filled slots, as "slot: item". */
    @Override
    public String toString() {
        List<String> items = new ArrayList<>();
        for (int slot = 0; slot < slots.length; slot++) {
            if (slots[slot] != null) {
                items.add(slot + ": " + slots[slot]);
            }
        }
        return items.toString();
    }
}
