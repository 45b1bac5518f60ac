// Stand-in of the host.
package com.eu.habbo.habbohotel.rooms;

import com.eu.habbo.habbohotel.users.*;
import gnu.trove.set.hash.*;

/** Stand-in: the room's items by type. */
public class RoomSpecialTypes {
    Room room;

    RoomSpecialTypes(Room room) { this.room = room; }

    public THashSet<HabboItem> getItemsOfType(Class<? extends HabboItem> type) {
        THashSet<HabboItem> items = room.getFloorItems();
        items.removeIf(item -> !type.isInstance(item));
        return items;
    }
}
