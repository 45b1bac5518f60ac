/*
 * String-keyed object cache held in a synchronized map. Each instance, including each subclass
 * singleton, has its own map.
 */
package com.eu.habbo.phbplugin.utils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class SimpleCacheManager
{
    private static final SimpleCacheManager INSTANCE = new SimpleCacheManager();
    /**
     * Synchronized so puts and gets from several threads don't corrupt the map. A put replaces any
     * earlier value, and get gives null for an absent key.
     */
    private final Map<String, Object> cache = Collections.synchronizedMap(new HashMap<String, Object>());

    protected SimpleCacheManager()
    {
    }

    public static SimpleCacheManager getInstance()
    {
        return INSTANCE;
    }

    public void put(String key, Object value)
    {
        this.cache.put(key, value);
    }

    public Object get(String key)
    {
        return this.cache.get(key);
    }
}
