package de.quarinix.TestServerGui.gui;

import de.quarinix.TestServerGui.items.ItemFactory;
import de.quarinix.TestServerGui.options.Option;
import de.quarinix.TestServerGui.options.OptionRegistry;
import de.quarinix.TestServerGui.settings.PlayerSettings;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

/**
 * Opens the options menu from the hotbar book and toggles a player's option when its item is
 * clicked.
 */
public class OptionsMenu implements Listener{

	private Plugin plugin;

	//name of the options menu item in a player's hotbar
	public static final String OPTIONS_TITLE = ChatColor.GRAY + "" + ChatColor.BOLD + "Options";
	public static final ItemStack OPTIONS_BOOK = ItemFactory.createItemStack(Material.BOOK, 1, (short)0, OPTIONS_TITLE, null);
	//title of the options inventory
	private final String inventoryTitle = ChatColor.GOLD + "" + ChatColor.BOLD + "AAC 3 test server";

	public OptionsMenu(Plugin p) {
		this.plugin = p;
	}

	//method that opens options gui when right clicking with an "Options" book
	@EventHandler
	public void onInteract(PlayerInteractEvent e){
		//checks if the player is not holding an Options book
		if(e.getItem() == null) return;
		// The book is recognized only by its material and display name.
		if(!(e.getItem().getType() == Material.BOOK) || !OPTIONS_TITLE.equals(e.getItem().getItemMeta().getDisplayName())) return;

		// Cancelled so the right-click does nothing beyond opening the menu.
		e.setCancelled(true);

		openMenu(e.getPlayer());

	}

	//method that creates a new options inventory and opens it
	private void openMenu(Player p){
		//initializes a GUI with inventory size 27 and the options inventory title
		Inventory gui = plugin.getServer().createInventory(null, 3*9, inventoryTitle);

		//sets all items in their appropriate slots
		for(Option o : OptionRegistry.getOptions()){
			// Slots must fit the 27-slot menu, i.e. 0..26.
			gui.setItem(o.getSlot(),  o.getItem(p.getUniqueId()));
		}
		p.openInventory(gui);
	}

	//method listens to all inventory clicks, checks if the inventory title is the
	//correct one of the plugin, and then checks which player clicked and which item
	//they clicked on to see which setting needs to be changed.
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e){
		//tests if the click was in the wrong inventory
		if(!e.getInventory().getName().equals(inventoryTitle)) return;

		//tests if the player clicked on an item
		if(e.getCurrentItem() == null )return;

		// Cancelling keeps items from being moved or taken out of the menu.
		e.setCancelled(true);

		//compares which item the player clicked on out of the set of all items in the inventory
		for(Option o : OptionRegistry.getOptions()){
			// Each option shows a different item for on and off, so the clicked item matches only
			// the option in its current state.
			if(e.getCurrentItem().equals(o.getItem(e.getWhoClicked().getUniqueId()))){
				PlayerSettings.setSetting(e.getWhoClicked().getUniqueId(), o.getIndex(), !PlayerSettings.getSettings(e.getWhoClicked().getUniqueId())[o.getIndex()]);
				// Reads back the value just saved to choose whether to apply or remove the
				// option's effect.
				if(PlayerSettings.getSettings(e.getWhoClicked().getUniqueId())[o.getIndex()]) o.activate((Player) e.getWhoClicked());
				else o.deactivate((Player) e.getWhoClicked());

				//reopens the inventory to refresh the displayed items, on the next tick because
				//opening an inventory inside its own click event is unsafe
				plugin.getServer().getScheduler().runTask(plugin, () -> openMenu((Player) e.getWhoClicked()));
			}
		}
	}

}
