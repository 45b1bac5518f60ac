// Stand-in of the host.
package com.eu.habbo.habbohotel.messenger;

import com.eu.habbo.habbohotel.users.*;

public class MessengerBuddy {
    String username;
    int online;

    public MessengerBuddy(Habbo habbo, int userOne) {
        username = habbo.getHabboInfo().getUsername();
        online = habbo.isOnline() ? 1 : 0;
    }

    public String getUsername() { return username; }
    public int getOnline() { return online; }
}
