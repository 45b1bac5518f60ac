// Stand-in of the host.
package com.eu.habbo.plugin;

import com.eu.habbo.habbohotel.users.*;

public abstract class HabboPlugin {
    public HabboPluginConfiguration configuration;

    public abstract void onEnable() throws Exception;
    public abstract void onDisable() throws Exception;
    public abstract boolean hasPermission(Habbo habbo, String key);
}
