/*
 * Singleton cache with its own map, separate from SimpleCacheManager's shared instance.
 */
package com.eu.habbo.phbplugin.utils;

public class RoomCacheManager extends SimpleCacheManager
{
    private static final RoomCacheManager INSTANCE = new RoomCacheManager();

    public static RoomCacheManager getInstance()
    {
        return INSTANCE;
    }
}
