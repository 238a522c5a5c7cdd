/*
 * Sets up the plugin on enable: it builds the option list, then registers the menu, join and
 * server listeners, and then each option as its own listener so its event handlers fire.
 * OptionRegistry.init must run first, or the option loop below registers nothing.
 */
package de.quarinix.TestServerGui;

import de.quarinix.TestServerGui.gui.OptionsMenu;
import de.quarinix.TestServerGui.listeners.JoinListener;
import de.quarinix.TestServerGui.listeners.ServerListener;
import de.quarinix.TestServerGui.options.Option;
import de.quarinix.TestServerGui.options.OptionRegistry;

import java.util.Arrays;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * This class represents the plugin.
 */
public class TestServerGui extends JavaPlugin{

	@Override
	public void onEnable(){
		try{
			getLogger().info("Loading plugin...");
			
			//initialize all the option classes
			OptionRegistry.init();
			
			//register all the listeners
			this.getServer().getPluginManager().registerEvents(new OptionsMenu(this), this);
			this.getServer().getPluginManager().registerEvents(new JoinListener(), this);
			this.getServer().getPluginManager().registerEvents(new ServerListener(), this);
			
			//register the listerners for individual options
			for(Option o : OptionRegistry.getOptions()){
				this.getServer().getPluginManager().registerEvents(o, this);
			}
			
			getLogger().info("Plugin enabled");
		}catch (Exception e) {
			// Any exception is only logged, so listeners registered before the failure stay active
			// and the later ones are skipped.
			getLogger().severe("Loading failed:" + Arrays.toString(e.getStackTrace()));
		}
	}

}
