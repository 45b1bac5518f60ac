// Stand-in of the host.
package com.eu.habbo.plugin;

import com.google.gson.*;
import gnu.trove.map.hash.*;
import java.io.*;
import java.lang.reflect.*;
import java.util.*;

public class PluginManager {
    THashMap<Class<?>, List<Object[]>> handlers = new THashMap<>();
    HabboPlugin plugin;

    /** Stand-in: enables the plug-in named in plugin.json. */
    public void load() throws Exception {
        // Loads only the one plug-in named in plugin.json on the classpath; the host loads each
        // plug-in jar from its plugins folder.
        HabboPluginConfiguration c = new Gson().fromJson(new InputStreamReader(getClass().getResourceAsStream("/plugin.json"), "UTF-8"), HabboPluginConfiguration.class);
        plugin = (HabboPlugin) Class.forName(c.main).newInstance();
        plugin.configuration = c;
        plugin.onEnable();
    }

    /** Stand-in: the plug-in's onDisable. */
    public void dispose() {
        try {
            plugin.onDisable();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void registerEvents(HabboPlugin plugin, EventListener listener) {
        for (Method m : listener.getClass().getMethods())
            if (m.isAnnotationPresent(EventHandler.class) && m.getParameterCount() == 1 && Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                handlers.computeIfAbsent(m.getParameterTypes()[0], k -> new ArrayList<>()).add(new Object[]{m, listener});
    }

    public <T extends Event> T fireEvent(T event) {
        for (Object[] h : handlers.getOrDefault(event.getClass(), new ArrayList<>())) {
            try {
                ((Method) h[0]).invoke(h[1], event);
            } catch (Exception e) {
                e.getCause().printStackTrace();
            }
        }
        return event;
    }
}
