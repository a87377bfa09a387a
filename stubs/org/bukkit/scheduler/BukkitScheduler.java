// Stand-in of the host server's Bukkit API (not the real one): runs tasks when their tick comes; the host advances the ticks, 20 to a second.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private static class Task {
		final Runnable runnable;
		final long period;
		long due;

		Task(Runnable runnable, long due, long period) {
			this.runnable = runnable;
			this.due = due;
			this.period = period;
		}
	}

	private final List<Task> tasks = new ArrayList<>();
	private long tick;

	public void runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
		// Period 0 runs once here; Bukkit repeats it every tick.
		tasks.add(new Task(task, tick + Math.max(delay, 1), period));
	}

	public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) { runTaskTimer(plugin, task, delay, 0); }

	/** Runs the due tasks tick by tick; a task that throws is logged, and the others still run. */
	public void advance(long ticks) {
		for (long i = 0; i < ticks; i++) {
			tick++;
			for (Task task : new ArrayList<>(tasks)) {
				if (task.due != tick) continue;
				if (task.period > 0) task.due += task.period; else tasks.remove(task);
				try {
					task.runnable.run();
				} catch (RuntimeException e) {
					Logger.getLogger("Minecraft").log(Level.SEVERE, "A scheduled task failed", e);
				}
			}
		}
	}
}
