/*
 * Option that cancels each damage event for a human entity whose stored flag is set, and on
 * activation sets health to 20, full health at the default maximum.
 */
package de.quarinix.TestserverGui.option.types;

import de.quarinix.TestserverGui.data.PlayerSettings;
import de.quarinix.TestserverGui.option.Option;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.inventory.ItemStack;

public class NoDamageOption extends Option
{
    public NoDamageOption(short index)
    {
        super(new ItemStack(Material.DIAMOND_CHESTPLATE, 1, (short) 0), new ItemStack(Material.LEATHER_CHESTPLATE, 1, (short) 0), (byte) 4, (byte) 1, "No Damage", index, false);
    }

    @Override
    public void onActivate(Player player)
    {
        player.setHealth(20);
    }

    @EventHandler
    public void onEntityDamage(EntityDamageEvent event)
    {
        // The flag is read from PlayerSettings on each such event, so a human with no entry gets a
        // default one stored.
        if (event.getEntity() instanceof HumanEntity && PlayerSettings.getSettingsData(event.getEntity().getUniqueId())[this.index])
        {
            event.setCancelled(true);
        }
    }
}
