// Stand-in of the host.
package com.eu.habbo.plugin.events.rooms;

import com.eu.habbo.habbohotel.rooms.*;
import com.eu.habbo.plugin.*;

public class RoomLoadedEvent extends Event {
    public final Room room;

    public RoomLoadedEvent(Room room) { this.room = room; }
}
