// Stand-in of the host.
package com.eu.habbo.habbohotel.messenger;

import java.util.concurrent.*;

public class Messenger {
    /**
     * Nothing fills this map in this stub, so it stays empty, unlike the host, which loads the
     * user's friends into it.
     */
    ConcurrentHashMap<Integer, MessengerBuddy> friends = new ConcurrentHashMap<>();

    public ConcurrentHashMap<Integer, MessengerBuddy> getFriends() { return friends; }
}
