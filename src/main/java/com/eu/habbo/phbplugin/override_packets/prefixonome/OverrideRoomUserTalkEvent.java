/*
 * Talk handler: it inherits all chat logic and fixes the type to TALK.
 */
package com.eu.habbo.phbplugin.override_packets.prefixonome;

import com.eu.habbo.habbohotel.rooms.RoomChatType;

public class OverrideRoomUserTalkEvent extends OverrideRoomUserChatEvent
{
    public OverrideRoomUserTalkEvent()
    {
        super(RoomChatType.TALK);
    }
}
