// Stand-in of the host.
package com.eu.habbo.plugin.events.furniture;

import com.eu.habbo.habbohotel.users.*;
import com.eu.habbo.plugin.*;

public abstract class FurnitureUserEvent extends Event {
    public final Habbo habbo;

    /**
     * Furniture dropped, unlike the host.
     */
    public FurnitureUserEvent(HabboItem furniture, Habbo habbo) { this.habbo = habbo; }
}
