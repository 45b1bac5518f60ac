/*
 * Whisper handler whose text names its target in the first word.
 */
package com.eu.habbo.phbplugin.override_packets.prefixonome;

import com.eu.habbo.habbohotel.rooms.Room;
import com.eu.habbo.habbohotel.rooms.RoomChatMessage;
import com.eu.habbo.habbohotel.rooms.RoomChatMessageBubbles;
import com.eu.habbo.habbohotel.rooms.RoomChatType;
import com.eu.habbo.habbohotel.users.Habbo;

public class OverrideRoomUserWhisperEvent extends OverrideRoomUserChatEvent
{
    public OverrideRoomUserWhisperEvent()
    {
        super(RoomChatType.WHISPER);
    }

    // "alvo texto": the first word names a user in the room, the rest is the line.
    @Override
    protected RoomChatMessage mensagem(Habbo habbo, Room room)
    {
        // Splitting at the first space only keeps later spaces in the text. "x hi there" gives "x"
        // and "hi there", while "x" alone gives an empty line.
        String[] partes = this.packet.readString().split(" ", 2);
        Habbo alvo = room.getHabbo(partes[0]);
        // A target not in the room returns null, which handle treats as a silent drop.
        if (alvo == null)
            return null;

        return new RoomChatMessage(partes.length > 1 ? partes[1] : "", habbo, alvo, RoomChatMessageBubbles.getBubble(this.packet.readInt()));
    }
}
