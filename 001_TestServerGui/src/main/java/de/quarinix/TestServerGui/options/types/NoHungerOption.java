/*
 * Adds a toggle that cancels every food level change for players who have it on, which holds their
 * hunger where it is, and fills the food bar to 20 when switched on.
 */
package de.quarinix.TestServerGui.options.types;

import de.quarinix.TestServerGui.options.Option;
import de.quarinix.TestServerGui.settings.PlayerSettings;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.inventory.ItemStack;

public class NoHungerOption extends Option{

	public NoHungerOption(short index){
		// Column 1, row 1 maps to slot 1 + 9 = 10; cooked beef shows the on state and raw beef the
		// off state.
		super(new ItemStack(Material.COOKED_BEEF, 1, (short)0), new ItemStack(Material.RAW_BEEF, 1, (short)0), (byte) 1, (byte) 1, "No Hunger", false, index, false);
	}

	@Override
	public void activate(Player p){
		p.setFoodLevel(20);
	}
	
	@EventHandler
	public void onFoodLevelChange(FoodLevelChangeEvent e){
		if(PlayerSettings.getSettings(e.getEntity().getUniqueId())[getIndex()]){
			e.setCancelled(true);
		}
	}
}
