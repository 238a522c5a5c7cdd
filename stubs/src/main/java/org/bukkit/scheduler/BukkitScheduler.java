// Stand-in for the Bukkit API: only the members that the plug-ins call, written from those calls.
package org.bukkit.scheduler;

import java.util.ArrayDeque;
import java.util.Queue;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    /** Queues the task for the next tick. */
    public void runTask(Plugin plugin, Runnable task) {
        tasks.add(task);
    }

    /** Runs the queued tasks, as the server does at its next tick. */
    public void runPending() {
        for (Runnable task; (task = tasks.poll()) != null; ) {
            task.run();
        }
    }
}
