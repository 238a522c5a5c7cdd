// Stand-in for the Bukkit API: only the members that the plug-ins call, written from those calls.
package org.bukkit.potion;

public class PotionEffect {
    private final PotionEffectType type;
    private final int duration;
    private final int amplifier;
    private final boolean ambient;
    private final boolean particles;

    /** The duration is in ticks; amplifier 0 is level I. */
    public PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient, boolean particles) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.particles = particles;
    }

    public PotionEffectType getType() {
        return type;
    }

    @Override
    public String toString() {
        return type.getName() + ", " + duration + " ticks, level " + (amplifier + 1) + (ambient ? ", ambient" : "")
                + (particles ? ", particles" : ", no particles");
    }
}
