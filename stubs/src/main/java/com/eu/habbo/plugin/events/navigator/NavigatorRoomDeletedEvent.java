// Stand-in of the host.
package com.eu.habbo.plugin.events.navigator;

import com.eu.habbo.habbohotel.rooms.*;
import com.eu.habbo.habbohotel.users.*;
import com.eu.habbo.plugin.events.users.*;

public class NavigatorRoomDeletedEvent extends UserEvent {
    public final Room room;

    public NavigatorRoomDeletedEvent(Habbo habbo, Room room) { super(habbo); this.room = room; }
}
