package de.quarinix.TestServerGui.options;

import de.quarinix.TestServerGui.items.ItemFactory;
import de.quarinix.TestServerGui.settings.PlayerSettings;

import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;

/**
 * Base for one toggleable setting. It is registered as a listener on enable and provides its menu
 * items, position and effect hooks.
 */
public abstract class Option implements Listener{
	
	//the colored labels that display if an option is enabled in the GUI
	private final String activeLabel = ChatColor.DARK_GRAY + "[" + ChatColor.DARK_GREEN + "active" + ChatColor.DARK_GRAY + "]";
	private final String inactiveLabel = ChatColor.DARK_GRAY + "[" + ChatColor.DARK_RED + "not active" + ChatColor.DARK_GRAY + "]";
	
	//the itemstack that displays in the GUI when the option is enabled
	protected ItemStack activeItem;
	//the itemstack that displays in the GUI when the option is disabled
	protected ItemStack inactiveItem;
	//the slot index in the GUI that the option shall be displayed at
	private byte slot;
	//the individual index that distinquishes this option from other options
	private short index;
	//the title of the option
	private String title;
	//the default value of the option for players without saved settings
	private boolean defaultEnabled;
	
	public Option(ItemStack activeItem, ItemStack inactiveItem, byte col, byte row, String title, boolean glow, short index, boolean defaultEnabled){
		this.activeItem = activeItem;
		this.inactiveItem = inactiveItem;
		// Row-major position in a 9-wide menu. For example, col 7, row 1 gives slot 16; col must
		// be 0..8 and row 0..2.
		this.slot = (byte) (col + 9 * row);
		this.title = title;
		this.index = index;
		this.defaultEnabled = defaultEnabled;
		
		// describe runs from this constructor, so a subclass override runs before that subclass's
		// own fields are set.
		ItemFactory.applyNameAndLore(activeItem, describe(true), null);
		ItemFactory.applyNameAndLore(inactiveItem, describe(false), null);
	}
	
	public boolean isDefaultEnabled(){
		return defaultEnabled;
	}
	
	public byte getSlot(){
		return slot;
	}
	
	public String getTitle(){
		return title;
	}
	
	public short getIndex(){
		return index;
	}
	
	/**
	 * No-op hooks, called by the menu after a player turns this option on or off.
	 */
	public void activate(Player p){}
	
	public void deactivate(Player p){}
	
	public String describe(boolean active){
		return ChatColor.RESET + "" + ChatColor.GOLD + ChatColor.BOLD + title + ChatColor.RESET + " " + (active ? activeLabel : inactiveLabel);
	}
	
	/**
	 * Requires saved settings for the uuid, since getSettings returns null otherwise.
	 */
	public ItemStack getItem(UUID uuid){
		//returns the itemstack that should display in the GUI depending on what the player has selected
		return PlayerSettings.getSettings(uuid)[index] ? activeItem : inactiveItem;
	}
}
