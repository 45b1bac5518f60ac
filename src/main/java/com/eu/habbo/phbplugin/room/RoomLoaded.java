/*
 * Plugin event listener with no members, so it handles no events itself.
 */
package com.eu.habbo.phbplugin.room;

import com.eu.habbo.plugin.EventListener;

public class RoomLoaded implements EventListener
{
}
