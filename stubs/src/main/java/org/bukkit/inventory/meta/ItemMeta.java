// Stand-in for the Bukkit API: only the members that the plug-ins call, written from those calls.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A plain class here. In Bukkit, ItemMeta is an interface that the server implements.
 */
public class ItemMeta {
    private String displayName;
    private List<String> lore;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setLore(List<String> lore) {
        this.lore = lore == null ? null : new ArrayList<>(lore);
    }

    @Override
    public ItemMeta clone() {
        ItemMeta copy = new ItemMeta();
        copy.displayName = displayName;
        copy.lore = lore;
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ItemMeta && Objects.equals(displayName, ((ItemMeta) other).displayName)
                && Objects.equals(lore, ((ItemMeta) other).lore);
    }

    @Override
    public int hashCode() {
        return Objects.hash(displayName, lore);
    }
}
