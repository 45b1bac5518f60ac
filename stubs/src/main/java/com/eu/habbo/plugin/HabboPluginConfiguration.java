// Stand-in of the host.
package com.eu.habbo.plugin;

public class HabboPluginConfiguration {
    public String main;
}
