package de.quarinix.TestServerGui.options.types;

import de.quarinix.TestServerGui.options.Option;
import de.quarinix.TestServerGui.settings.PlayerSettings;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * This option gives the player Waterbreathing. 
 * It is applied again when the player joins or respawns if the option is enabled.
 */
public class WaterBreathingOption extends Option implements Listener{

	/**
	 * Shown at slot 7 + 9*1 = 16. Its default for new players is off.
	 */
	public WaterBreathingOption(short index){
		super(new ItemStack(Material.POTION, 1, (short)0), new ItemStack(Material.GLASS_BOTTLE, 1, (short) 0), (byte) 7, (byte) 1, "Waterbreathing", false, index, false);
	}
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e){
		// Re-applied on every join for players who have this option on.
		if(PlayerSettings.getSettings(e.getPlayer().getUniqueId())[getIndex()]){
			activate(e.getPlayer());
		} 
	}
	
	@EventHandler
	public void onPlayerRespawn(PlayerRespawnEvent e){
		// Death clears potion effects, so they are re-applied on respawn for players who have this
		// option on.
		if(PlayerSettings.getSettings(e.getPlayer().getUniqueId())[getIndex()]){
			activate(e.getPlayer());
		}
	}
	
	@Override
	public void activate(Player p){
		p.removePotionEffect(PotionEffectType.WATER_BREATHING);
		// The old effect is removed first so this one replaces it. 2000000 ticks at 20 per second
		// is about 27.8 hours, with no particles.
		p.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, 2000000, 0, false, false));
		// 300 is a full air supply, so the air bar is refilled at once.
		p.setRemainingAir(300);
	}
	
	@Override
	public void deactivate(Player p){
		p.removePotionEffect(PotionEffectType.WATER_BREATHING);
	}

}
