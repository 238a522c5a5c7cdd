// Stand-in for the Bukkit API: only the members that the plug-ins call, written from those calls.
package org.bukkit.entity;

import java.util.UUID;

public class HumanEntity extends Entity {
    public HumanEntity(UUID uniqueId) {
        super(uniqueId);
    }
}
