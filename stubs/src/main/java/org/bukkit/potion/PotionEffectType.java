// Stand-in for the Bukkit API: only the members that the plug-ins call, written from those calls.
package org.bukkit.potion;

public class PotionEffectType {
    public static final PotionEffectType WATER_BREATHING = new PotionEffectType("WATER_BREATHING");

    private final String name;

    private PotionEffectType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
