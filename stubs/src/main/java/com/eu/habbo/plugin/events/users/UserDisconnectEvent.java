// Stand-in of the host.
package com.eu.habbo.plugin.events.users;

import com.eu.habbo.habbohotel.users.*;

public class UserDisconnectEvent extends UserEvent {
    public UserDisconnectEvent(Habbo habbo) { super(habbo); }
}
