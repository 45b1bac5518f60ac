// Stand-in of the host.
package com.eu.habbo.plugin.events.users;

import com.eu.habbo.habbohotel.users.*;

public class UserLoginEvent extends UserEvent {
    /**
     * IP dropped, unlike the host.
     */
    public UserLoginEvent(Habbo habbo, String ip) { super(habbo); }
}
