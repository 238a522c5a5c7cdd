/*
 * Adds a toggle that cancels damage to any human entity whose setting at this option's index is
 * on, and restores full health when the toggle is switched on.
 */
package de.quarinix.TestServerGui.options.types;

import de.quarinix.TestServerGui.options.Option;
import de.quarinix.TestServerGui.settings.PlayerSettings;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.inventory.ItemStack;

public class NoDamageOption extends Option{

	public NoDamageOption(short index){
		// Column 4, row 1 gives menu slot 4 + 9 * 1 = 13; the option is off by default.
		super(new ItemStack(Material.DIAMOND_CHESTPLATE, 1, (short)0), new ItemStack(Material.LEATHER_CHESTPLATE, 1, (short)0), (byte) 4, (byte) 1, "No Damage", false, index, false);
	}

	@Override
	public void activate(Player p){
		p.setHealth(20.0);
	}
	
	@EventHandler
	public void onEntityDamage(EntityDamageEvent e){
		if(!(e.getEntity() instanceof HumanEntity)) return;
		
		if(PlayerSettings.getSettings(e.getEntity().getUniqueId())[getIndex()]){
			e.setCancelled(true);
		}
	}
}
