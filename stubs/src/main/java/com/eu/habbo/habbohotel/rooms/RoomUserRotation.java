// Stand-in of the host.
package com.eu.habbo.habbohotel.rooms;

public enum RoomUserRotation {
    NORTH, NORTH_EAST, EAST, SOUTH_EAST, SOUTH, SOUTH_WEST, WEST, NORTH_WEST
}
