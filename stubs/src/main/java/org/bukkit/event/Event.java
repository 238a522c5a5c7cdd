// Stand-in for the Bukkit API: only the members that the plug-ins call, written from those calls.
package org.bukkit.event;

/** Base of the stand-in's events; each keeps whether a handler cancelled it. */
public abstract class Event {
    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
