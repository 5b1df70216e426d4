/* Stand-in of the Bukkit server API (stubs/), not the server: registers listeners, calls events, enables and disables plugins. */
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

public class PluginManager {
    private final Logger logger;
    private final List<Registration> registrations = new ArrayList<>();

    public PluginManager(Logger logger) {
        this.logger = logger;
    }

    /** Every public method annotated with EventHandler that takes one event. */
    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods are found, inherited ones included. Bukkit also scans the class's
        // declared non-public methods and refuses listeners of a plugin that is not enabled, which
        // this stub does not check.
        for (Method method : listener.getClass().getMethods()) {
            EventHandler handler = method.getAnnotation(EventHandler.class);
            Class<?>[] parameters = method.getParameterTypes();
            if (handler != null && parameters.length == 1 && Event.class.isAssignableFrom(parameters[0])) {
                method.setAccessible(true);
                registrations.add(new Registration(plugin, listener, method, handler.priority()));
            }
        }
        registrations.sort(Comparator.comparing(registration -> registration.priority));
    }

    /** Runs the handlers of enabled plugins in priority order; a handler that throws is logged and the rest still run. */
    public void callEvent(Event event) {
        for (Registration registration : new ArrayList<>(registrations)) {
            if (!registration.method.getParameterTypes()[0].isInstance(event) || !registration.plugin.isEnabled()) {
                continue;
            }
            try {
                registration.method.invoke(registration.listener, event);
            } catch (InvocationTargetException e) {
                logger.log(Level.SEVERE, "Could not pass event " + event.getEventName() + " to "
                        + registration.plugin.getDescription().getFullName(), e.getCause());
            } catch (IllegalAccessException e) {
                // Bukkit logs such a failure like any other handler error rather than throwing.
                throw new IllegalStateException(e);
            }
        }
    }

    public void enablePlugin(Plugin plugin) {
        if (!plugin.isEnabled()) {
            plugin.setEnabled(true);
        }
    }

    public void disablePlugin(Plugin plugin) {
        if (plugin.isEnabled()) {
            plugin.setEnabled(false);
            registrations.removeIf(registration -> registration.plugin == plugin);
        }
    }

    private static final class Registration {
        private final Plugin plugin;
        private final Listener listener;
        private final Method method;
        private final EventPriority priority;

        private Registration(Plugin plugin, Listener listener, Method method, EventPriority priority) {
            this.plugin = plugin;
            this.listener = listener;
            this.method = method;
            this.priority = priority;
        }
    }
}
