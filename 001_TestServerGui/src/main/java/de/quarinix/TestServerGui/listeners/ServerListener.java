package de.quarinix.TestServerGui.listeners;

import org.bukkit.event.Listener;

/**
 * Server-wide listener that onEnable registers; it handles no event yet.
 */
public class ServerListener implements Listener{

}
