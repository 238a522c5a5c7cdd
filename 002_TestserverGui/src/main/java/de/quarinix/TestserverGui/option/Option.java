/*
 * Base for one per-player on/off setting shown in the options menu: it holds an icon for each
 * state, the menu slot, the position of its flag in the player's settings array and the default
 * value. Subclasses override the activate and deactivate hooks and add their own event handlers,
 * which take effect once OptionRegistry calls registerListener.
 */
package de.quarinix.TestserverGui.option;

import de.quarinix.TestserverGui.TestserverGui;
import de.quarinix.TestserverGui.data.PlayerSettings;
import de.quarinix.TestServerGui.items.ItemFactory;

import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;

public abstract class Option implements Listener
{
    private final String activeLabel = ChatColor.DARK_GRAY + "[" + ChatColor.DARK_GREEN + "active" + ChatColor.DARK_GRAY + "]";
    private final String inactiveLabel = ChatColor.DARK_GRAY + "[" + ChatColor.DARK_RED + "not active" + ChatColor.DARK_GRAY + "]";

    private ItemStack enabledItem;
    private ItemStack disabledItem;
    private byte slot;
    protected short index;
    private String name;
    private boolean defaultEnabled;

    public Option(ItemStack enabledItem, ItemStack disabledItem, byte xpos, byte ypos, String name, short index, boolean defaultEnabled)
    {
        this.enabledItem = enabledItem;
        this.disabledItem = disabledItem;
        // Slot is column plus nine times row, so column 4, row 1 gives slot 13.
        this.slot = (byte) (xpos + 9 * ypos);
        this.index = index;
        this.name = name;
        this.defaultEnabled = defaultEnabled;

        // The passed icons are renamed in place with the option name and its state label.
        ItemFactory.applyNameAndLore(enabledItem, buildLabel(true), null);
        ItemFactory.applyNameAndLore(disabledItem, buildLabel(false), null);
    }

    public boolean isDefaultEnabled()
    {
        return defaultEnabled;
    }

    public byte getSlot()
    {
        return this.slot;
    }

    public void onActivate(Player player)
    {
    }

    public void onDeactivate(Player player)
    {
    }

    void registerListener()
    {
        TestserverGui.getInstance().getServer().getPluginManager().registerEvents(this, TestserverGui.getInstance());
    }

    private String buildLabel(boolean active)
    {
        return ChatColor.RESET + "" + ChatColor.GOLD + ChatColor.BOLD + this.name + ChatColor.RESET + " " + (active ? this.activeLabel : this.inactiveLabel);
    }

    public ItemStack getItem(UUID playerUUID)
    {
        // Returns the same icon object for every player in a given state, which the menu click
        // handler relies on to match items.
        return PlayerSettings.getSettingsData(playerUUID)[this.index] ? this.enabledItem : this.disabledItem;
    }

    public short getIndex()
    {
        return this.index;
    }
}
