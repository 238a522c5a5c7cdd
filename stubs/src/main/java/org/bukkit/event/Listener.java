// Stand-in for the Bukkit API: only the members that the plug-ins call, written from those calls.
package org.bukkit.event;

public interface Listener {
}
