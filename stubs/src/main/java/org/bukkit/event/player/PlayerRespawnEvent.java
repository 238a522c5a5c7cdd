// Stand-in for the Bukkit API: only the members that the plug-ins call, written from those calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerRespawnEvent extends Event {
    private final Player player;

    public PlayerRespawnEvent(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }
}
