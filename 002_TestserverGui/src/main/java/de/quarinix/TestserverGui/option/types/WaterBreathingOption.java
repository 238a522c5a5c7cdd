/*
 * Option that gives water breathing while its flag is set: onActivate applies a long effect and
 * refills air, and the join and respawn handlers call it again from the stored flag. Deactivating
 * removes the effect.
 */
package de.quarinix.TestserverGui.option.types;

import de.quarinix.TestserverGui.data.PlayerSettings;
import de.quarinix.TestserverGui.option.Option;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class WaterBreathingOption extends Option implements Listener
{
    public WaterBreathingOption(short index)
    {
        super(new ItemStack(Material.POTION, 1, (short) 0), new ItemStack(Material.GLASS_BOTTLE, 1, (short) 0), (byte) 7, (byte) 1, "Waterbreathing", index, false);
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event)
    {
        // A player whose flag is set gets the effect renewed each time they join.
        if (PlayerSettings.getSettingsData(event.getPlayer().getUniqueId())[this.index])
        {
            this.onActivate(event.getPlayer());
        }
    }

    /**
     * Death clears potion effects, so the effect is reapplied on respawn too.
     */
    @EventHandler
    public void onPlayerRespawn(PlayerRespawnEvent event)
    {
        if (PlayerSettings.getSettingsData(event.getPlayer().getUniqueId())[this.index])
        {
            this.onActivate(event.getPlayer());
        }
    }

    @Override
    public void onActivate(Player player)
    {
        // Removing first lets the fresh long effect take its place, since adding without force
        // does not replace an existing effect of the same type.
        player.removePotionEffect(PotionEffectType.WATER_BREATHING);
        // 2000000 ticks is about 27.8 hours at 20 ticks per second. Level I, not
        // ambient, no particles.
        player.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, 2000000, 0, false, false));
        // 300 is the standard full air supply, so the air bar refills at once.
        player.setRemainingAir(300);
    }

    @Override
    public void onDeactivate(Player player)
    {
        player.removePotionEffect(PotionEffectType.WATER_BREATHING);
    }
}
