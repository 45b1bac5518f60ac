/*
 * Builds the "entry_room" web message, with the room id under "room_id".
 */
package com.eu.habbo.phbplugin.websockets.outgoing.common;

import com.eu.habbo.phbplugin.websockets.outgoing.OutgoingWebMessage;

public class EntryRoomComposer extends OutgoingWebMessage
{
    public EntryRoomComposer(int roomId)
    {
        super("entry_room", "room_id", roomId);
    }
}
