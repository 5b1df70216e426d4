/* Stand-in of the Bukkit server API (stubs/), not the server: the effect types in use. */
package org.bukkit.potion;

import java.util.HashMap;
import java.util.Map;

public final class PotionEffectType {
    private static final Map<String, PotionEffectType> BY_NAME = new HashMap<>();
    public static final PotionEffectType SPEED = new PotionEffectType("SPEED");
    public static final PotionEffectType JUMP = new PotionEffectType("JUMP");

    private final String name;

    private PotionEffectType(String name) {
        this.name = name;
        BY_NAME.put(name.toLowerCase(), this);
    }

    public String getName() {
        return name;
    }

    /** Ignores case; null for an unknown name. */
    public static PotionEffectType getByName(String name) {
        return BY_NAME.get(name.toLowerCase());
    }
}
