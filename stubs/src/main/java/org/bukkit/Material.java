/* Stand-in of the Bukkit server API (stubs/), not the server: the materials in use, with their legacy numeric ids. */
package org.bukkit;

public enum Material {
    AIR(0), STONE(1), CROPS(59), SOIL(60), BOW(261), ARROW(262), DIAMOND(264), IRON_SWORD(267), WOOD_SWORD(268),
    CHAINMAIL_HELMET(302), CHAINMAIL_CHESTPLATE(303), CHAINMAIL_LEGGINGS(304), CHAINMAIL_BOOTS(305),
    IRON_HELMET(306), IRON_CHESTPLATE(307), IRON_LEGGINGS(308), IRON_BOOTS(309), WATCH(347);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    public static Material getMaterial(int id) {
        for (Material material : values()) {
            if (material.id == id) {
                return material;
            }
        }
        return null;
    }

    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) {
                return material;
            }
        }
        return null;
    }
}
