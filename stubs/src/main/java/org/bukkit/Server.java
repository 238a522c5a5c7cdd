// Stand-in for the Bukkit API: only the members that the plug-ins call, written from those calls.
package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new Inventory(size, title);
    }
}
