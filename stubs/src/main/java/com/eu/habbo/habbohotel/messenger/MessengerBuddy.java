// Stand-in of the host.
package com.eu.habbo.habbohotel.messenger;

public class MessengerBuddy {
    String username;
    int online;

    /**
     * Nothing sets these fields here, so the name is always null and online 0, unlike the host's
     * buddy, which is filled in when it is loaded.
     */
    public String getUsername() { return username; }
    public int getOnline() { return online; }
}
