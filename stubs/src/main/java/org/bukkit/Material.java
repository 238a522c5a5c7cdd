// Stand-in for the Bukkit API: only the members that the plug-ins call, written from those calls.
package org.bukkit;

public enum Material {
    BOOK, DIAMOND_CHESTPLATE, LEATHER_CHESTPLATE, COOKED_BEEF, RAW_BEEF, POTION, GLASS_BOTTLE
}
