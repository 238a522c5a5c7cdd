// Stand-in for the Bukkit API: only the members that the plug-ins call, written from those calls.
package org.bukkit;

public enum ChatColor {
    GRAY('7'), BOLD('l'), GOLD('6'), DARK_GRAY('8'), DARK_GREEN('2'), DARK_RED('4'), RESET('r');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
