// Stand-in of the host.
package com.eu.habbo.habbohotel.rooms;

/** Stand-in: an open floor where every tile is there. */
public class RoomLayout {
    /**
     * Every coordinate gives a fresh tile in this stub, even outside any floor plan, whereas the
     * host returns null for a tile that is not part of the layout.
     */
    public RoomTile getTile(short x, short y) { return new RoomTile(x, y); }
}
