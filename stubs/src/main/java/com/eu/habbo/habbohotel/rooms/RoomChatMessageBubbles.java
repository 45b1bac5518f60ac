// Stand-in of the host.
package com.eu.habbo.habbohotel.rooms;

public enum RoomChatMessageBubbles {
    NORMAL;

    /**
     * The bubble id is ignored here and NORMAL always comes back, unlike the host, which returns
     * the bubble matching the id.
     */
    public static RoomChatMessageBubbles getBubble(int bubbleId) { return NORMAL; }
    public int getType() { return ordinal(); }
}
