// Stand-in of the host.
package com.eu.habbo.habbohotel.rooms;

public class RoomTrade {
    public static boolean TRADING_ENABLED = true;
}
