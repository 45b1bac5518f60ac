// Stand-in of the host.
package com.eu.habbo.habbohotel.rooms;

public class RoomTile {
    public final short x, y;

    /** Stand-in: a tile of the open floor. */
    public RoomTile(short x, short y) { this.x = x; this.y = y; }
}
