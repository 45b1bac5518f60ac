// Stand-in of the host.
package com.eu.habbo.plugin.events.furniture;

import com.eu.habbo.habbohotel.users.*;

public class FurnitureDiceRolledEvent extends FurnitureUserEvent {
    /**
     * Result dropped; the host keeps it.
     */
    public FurnitureDiceRolledEvent(HabboItem furniture, Habbo habbo, int result) { super(furniture, habbo); }
}
