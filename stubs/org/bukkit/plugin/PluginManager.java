// Stand-in of Bukkit's PluginManager (stubs/): listeners' @EventHandler methods, called in the order
// they were registered for every event of their parameter's type. A handler that throws is logged.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final List<Listener> listeners = new ArrayList<Listener>();
	private final List<Method> handlers = new ArrayList<Method>();

	/**
	 * Ignores the plugin, which Bukkit's requires to be enabled.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getDeclaredMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1) {
				method.setAccessible(true);
				listeners.add(listener);
				handlers.add(method);
			}
		}
	}

	/**
	 * Returns the event and ignores priorities, where Bukkit's returns void and orders handlers by
	 * priority.
	 */
	public <T extends Event> T callEvent(T event) {
		for (int i = 0; i < handlers.size(); i++) {
			if (handlers.get(i).getParameterTypes()[0].isInstance(event)) {
				try {
					handlers.get(i).invoke(listeners.get(i), event);
				} catch (InvocationTargetException | IllegalAccessException e) {
					Throwable cause = e.getCause() == null ? e : e.getCause();
					Bukkit.getServer().getLogger().severe("Could not pass " + event.getClass().getSimpleName() + " to " + listeners.get(i).getClass().getSimpleName() + ": " + cause);
				}
			}
		}
		return event;
	}
}
