// Stand-in of the host.
package com.eu.habbo.plugin.events.rooms;

import com.eu.habbo.habbohotel.rooms.*;
import com.eu.habbo.habbohotel.users.*;
import com.eu.habbo.plugin.*;

public class UserVoteRoomEvent extends Event {
    public final Room room;
    public final Habbo habbo;

    public UserVoteRoomEvent(Room room, Habbo habbo) { this.room = room; this.habbo = habbo; }
}
