package de.quarinix.TestServerGui.listeners;

import de.quarinix.TestServerGui.gui.OptionsMenu;
import de.quarinix.TestServerGui.settings.PlayerSettings;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * This is a join listener that initializes a player's settings if they have none
 * and puts the options book in the player's inventory after they join the server.
 */
public class JoinListener implements Listener{

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e){
		// Defaults are written only when nothing is saved, so a player's choices survive
		// rejoining.
		if(PlayerSettings.getSettings(e.getPlayer().getUniqueId()) == null) PlayerSettings.initSettings(e.getPlayer().getUniqueId());

		// Slot 8 is the last hotbar slot, and whatever was there is replaced by the book.
		e.getPlayer().getInventory().setItem(8, OptionsMenu.OPTIONS_BOOK);
	}

}
