// Stand-in of the host.
package com.eu.habbo.habbohotel.rooms;

public class RoomMoodlightData {
    boolean enabled;

    public RoomMoodlightData(int id, boolean enabled, boolean backgroundOnly, String color, int intensity) { this.enabled = enabled; }
    public boolean isEnabled() { return enabled; }
    public void enable() { enabled = true; }
    public void disable() { enabled = false; }
}
