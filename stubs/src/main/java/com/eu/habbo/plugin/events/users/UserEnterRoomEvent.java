// Stand-in of the host.
package com.eu.habbo.plugin.events.users;

import com.eu.habbo.habbohotel.rooms.*;
import com.eu.habbo.habbohotel.users.*;

public class UserEnterRoomEvent extends UserEvent {
    public final Room room;

    public UserEnterRoomEvent(Habbo habbo, Room room) { super(habbo); this.room = room; }
}
