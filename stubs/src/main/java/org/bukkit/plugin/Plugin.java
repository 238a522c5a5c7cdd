// Stand-in for the Bukkit API: only the members that the plug-ins call, written from those calls.
package org.bukkit.plugin;

import java.util.logging.Logger;

import org.bukkit.Server;

public interface Plugin {
    Server getServer();

    Logger getLogger();
}
