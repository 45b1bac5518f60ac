// Stand-in of the host.
package com.eu.habbo.plugin.events.furniture;

import com.eu.habbo.habbohotel.rooms.*;
import com.eu.habbo.habbohotel.users.*;

public class FurniturePlacedEvent extends FurnitureUserEvent {
    /**
     * Location dropped, unlike the host.
     */
    public FurniturePlacedEvent(HabboItem furniture, Habbo habbo, RoomTile location) { super(furniture, habbo); }
}
