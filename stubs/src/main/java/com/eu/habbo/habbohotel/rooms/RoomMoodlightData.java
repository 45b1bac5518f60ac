// Stand-in of the host.
package com.eu.habbo.habbohotel.rooms;

/** Stand-in: a preset as the host stores it, "enabled(2|1),id,backgroundOnly(2|1),#colour,intensity". */
public class RoomMoodlightData {
    String data;

    RoomMoodlightData(String data) { this.data = data; }
    public static RoomMoodlightData fromString(String s) { return new RoomMoodlightData(s); }
    public boolean isEnabled() { return data.startsWith("2"); }
    public String toString() { return data; }
}
