/*
 * Option that cancels each food level change for a player whose stored flag is set, so the level
 * neither drops nor rises, and fills food to the maximum of 20 on activation.
 */
package de.quarinix.TestserverGui.option.types;

import de.quarinix.TestserverGui.data.PlayerSettings;
import de.quarinix.TestserverGui.option.Option;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.inventory.ItemStack;

public class NoHungerOption extends Option
{
    public NoHungerOption(short index)
    {
        super(new ItemStack(Material.COOKED_BEEF, 1, (short) 0), new ItemStack(Material.RAW_BEEF, 1, (short) 0), (byte) 1, (byte) 1, "No Hunger", index, false);
    }

    @Override
    public void onActivate(Player player)
    {
        player.setFoodLevel(20);
    }

    @EventHandler
    public void onFoodLevelChange(FoodLevelChangeEvent event)
    {
        // Reading the flag here also creates a default entry for an unseen player.
        if (PlayerSettings.getSettingsData(event.getEntity().getUniqueId())[this.index])
        {
            event.setCancelled(true);
        }
    }
}
