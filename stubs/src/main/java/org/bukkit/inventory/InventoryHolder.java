/* Stand-in of the Bukkit server API (stubs/), not the server: what owns an inventory. */
package org.bukkit.inventory;

public interface InventoryHolder {
}
