/*
 * Plugin entry point: on enable it fills the option registry, then registers the options menu
 * listener and a server listener with the plugin manager, and getInstance gives the rest of the
 * code access to the logger, server and scheduler.
 */
package de.quarinix.TestserverGui;

import de.quarinix.TestServerGui.listeners.ServerListener;
import de.quarinix.TestserverGui.menu.OptionsMenuListener;
import de.quarinix.TestserverGui.option.OptionRegistry;

import org.bukkit.plugin.java.JavaPlugin;

public class TestserverGui extends JavaPlugin
{
    public void onEnable()
    {
        try {
            getLogger().info("Loading plugin...");
            OptionRegistry.registerOptions();
            getServer().getPluginManager().registerEvents(new OptionsMenuListener(), this);
            getServer().getPluginManager().registerEvents(new ServerListener(), this);
            getLogger().info("Plugin enabled");
        } catch (Exception ex) {
            this.getLogger().severe("Loading failed.");
            ex.printStackTrace();
        }
    }

    public static TestserverGui getInstance()
    {
        return getPlugin(TestserverGui.class);
    }
}
