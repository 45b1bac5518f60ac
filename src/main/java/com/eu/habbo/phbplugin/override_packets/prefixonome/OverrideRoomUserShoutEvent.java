/*
 * Shout handler: all chat logic is inherited, with the type fixed to SHOUT.
 */
package com.eu.habbo.phbplugin.override_packets.prefixonome;

import com.eu.habbo.habbohotel.rooms.RoomChatType;

public class OverrideRoomUserShoutEvent extends OverrideRoomUserChatEvent
{
    public OverrideRoomUserShoutEvent()
    {
        super(RoomChatType.SHOUT);
    }
}
