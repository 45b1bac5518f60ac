// Stand-in of the host.
package com.eu.habbo.plugin.events.users;

import com.eu.habbo.habbohotel.users.*;
import com.eu.habbo.plugin.*;

public abstract class UserEvent extends Event {
    public final Habbo habbo;

    public UserEvent(Habbo habbo) { this.habbo = habbo; }
}
