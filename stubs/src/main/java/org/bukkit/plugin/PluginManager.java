// Stand-in for the Bukkit API: only the members that the plug-ins call, written from those calls.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.logging.Level;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
    private final List<Consumer<Event>> handlers = new ArrayList<>();

    /** Registers every public @EventHandler method of the listener, inherited ones too. */
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (!method.isAnnotationPresent(EventHandler.class) || method.getParameterCount() != 1) {
                continue;
            }
            handlers.add(event -> {
                if (!method.getParameterTypes()[0].isInstance(event)) {
                    return;
                }
                try {
                    method.invoke(listener, event);
                } catch (InvocationTargetException | IllegalAccessException e) {
                    Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
                    plugin.getLogger().log(Level.SEVERE, "Could not pass " + event.getClass().getSimpleName() + " to " + method, cause);
                }
            });
        }
    }

    /** Runs, in the order of registration, every handler whose parameter takes the event. */
    public void callEvent(Event event) {
        handlers.forEach(handler -> handler.accept(event));
    }
}
