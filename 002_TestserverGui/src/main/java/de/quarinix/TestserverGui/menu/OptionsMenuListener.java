/*
 * Gives every joining player a menu book in hotbar slot 8 and turns use of that book into a chest
 * menu with one icon per option showing the player's current state. A click on an icon flips the
 * stored flag through PlayerSettings, runs the option's activate or deactivate hook for the new
 * value, and reopens the menu so the icon updates. The book is recognised by material and display
 * name, the menu by its title.
 */
package de.quarinix.TestserverGui.menu;

import de.quarinix.TestserverGui.TestserverGui;
import de.quarinix.TestserverGui.data.PlayerSettings;
import de.quarinix.TestServerGui.items.ItemFactory;
import de.quarinix.TestserverGui.option.Option;
import de.quarinix.TestserverGui.option.OptionRegistry;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class OptionsMenuListener implements Listener
{
    public static final String MENU_TITLE = ChatColor.GRAY + "" + ChatColor.BOLD + "Options";
    private static final ItemStack menuItem = ItemFactory.createItemStack(Material.BOOK, 1, (short) 0, MENU_TITLE, null);
    private final String inventoryTitle = ChatColor.GOLD + "" + ChatColor.BOLD + "AAC 3 test server";

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event)
    {
        event.getPlayer().getInventory().setItem(8, menuItem);
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event)
    {
        // Any book whose display name equals MENU_TITLE counts as the menu item, not only the one
        // handed out on join.
        if (event.getItem() != null && event.getItem().getType() == Material.BOOK && MENU_TITLE.equals(event.getItem().getItemMeta().getDisplayName()))
        {
            event.setCancelled(true);
            openMenu(event.getPlayer());
        }
    }

    private void openMenu(Player player)
    {
        // 27 slots are three rows of nine, which holds the option slots 10, 13 and 16 built from
        // column plus nine times row.
        Inventory inventory = TestserverGui.getInstance().getServer().createInventory(null, 27, inventoryTitle);
        for (Option o : OptionRegistry.getOptions())
        {
            inventory.setItem(o.getSlot(), o.getItem(player.getUniqueId()));
        }
        player.openInventory(inventory);
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event)
    {
        // Every inventory with this title is treated as the menu; cancelling the click keeps its
        // icons from being taken.
        if (event.getInventory().getName().equals(this.inventoryTitle) && event.getCurrentItem() != null)
        {
            event.setCancelled(true);
            for (Option o : OptionRegistry.getOptions())
            {
                // An option matches when the clicked item equals its icon for the player's current
                // state, since each option holds one shared icon per state.
                if (event.getCurrentItem().equals(o.getItem(event.getWhoClicked().getUniqueId())))
                {
                    PlayerSettings.setSetting(event.getWhoClicked().getUniqueId(),
                            o.getIndex(),
                            !PlayerSettings.getSettingsData(event.getWhoClicked().getUniqueId())[o.getIndex()]);
                    // The flag is read again after the write to pick the hook: a stored false is
                    // written as true and read back as true, so onActivate runs.
                    if (PlayerSettings.getSettingsData(event.getWhoClicked().getUniqueId())[o.getIndex()])
                    {
                        o.onActivate((Player) event.getWhoClicked());
                    }
                    else
                    {
                        o.onDeactivate((Player) event.getWhoClicked());
                    }
                    // Reopened so the clicked icon shows the new state, on the next tick because opening
                    // an inventory inside its own click event is unsafe.
                    TestserverGui.getInstance().getServer().getScheduler().runTask(TestserverGui.getInstance(), () -> openMenu((Player) event.getWhoClicked()));
                }
            }
        }
    }
}
