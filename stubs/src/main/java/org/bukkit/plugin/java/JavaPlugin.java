// Stand-in for the Bukkit API: only the members that the plug-ins call, written from those calls.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private static final Map<Class<?>, JavaPlugin> ENABLED = new HashMap<>();
    private Server server;
    private Logger logger;

    public void onEnable() {
    }

    /** Called by the server that loaded the plug-in; getPlugin finds it from here on, onEnable included. */
    public final void enable(Server server, String name) {
        this.server = server;
        this.logger = Logger.getLogger(name);
        ENABLED.put(getClass(), this);
        onEnable();
    }

    @Override
    public Server getServer() {
        return server;
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    public static <T extends JavaPlugin> T getPlugin(Class<T> type) {
        return type.cast(ENABLED.get(type));
    }
}
