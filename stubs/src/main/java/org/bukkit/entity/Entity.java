// Stand-in for the Bukkit API: only the members that the plug-ins call, written from those calls.
package org.bukkit.entity;

import java.util.UUID;

public class Entity {
    private final UUID uniqueId;

    public Entity(UUID uniqueId) {
        this.uniqueId = uniqueId;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }
}
