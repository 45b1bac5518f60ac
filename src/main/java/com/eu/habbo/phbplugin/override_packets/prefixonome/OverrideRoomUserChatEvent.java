/*
 * Base handler for chat lines: the subclass fixes the chat type and mensagem builds the line.
 * handle checks the room, the talk permission and the plugin event before it sends the line
 * between two name-change messages.
 */
package com.eu.habbo.phbplugin.override_packets.prefixonome;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.rooms.Room;
import com.eu.habbo.habbohotel.rooms.RoomChatMessage;
import com.eu.habbo.habbohotel.rooms.RoomChatType;
import com.eu.habbo.habbohotel.users.Habbo;
import com.eu.habbo.messages.incoming.MessageHandler;
import com.eu.habbo.plugin.events.users.UserTalkEvent;

/**
 * The host's talk, shout and whisper, with the prefix and coloured name shown to the room on that
 * line only.
 */
public abstract class OverrideRoomUserChatEvent extends MessageHandler
{
    private final RoomChatType tipo;

    protected OverrideRoomUserChatEvent(RoomChatType tipo)
    {
        this.tipo = tipo;
    }

    /**
     * The default passes this handler to RoomChatMessage. Subclasses may override it and return
     * null, which drops the line.
     */
    protected RoomChatMessage mensagem(Habbo habbo, Room room)
    {
        return new RoomChatMessage(this);
    }

    @Override
    public void handle() throws Exception
    {
        Habbo habbo = this.client.getHabbo();
        Room room = habbo.getHabboInfo().getCurrentRoom();
        // Being in no room, or being barred from talking, ends the request silently.
        if (room == null || !habbo.getHabboStats().allowTalk())
            return;

        RoomChatMessage mensagem = this.mensagem(habbo, room);
        if (mensagem == null || Emulator.getPluginManager().fireEvent(new UserTalkEvent(habbo, mensagem, this.tipo)).isCancelled())
            return;

        // The composer built with true must go out before talk and the plain one after it.
        // Dropping or moving the second would leave the room in the first state after the line.
        room.sendComposer(new OverrideRoomUserNameChangedComposer(habbo, true).compose());
        // The last argument is true only for whispers.
        room.talk(habbo, mensagem, this.tipo, this.tipo == RoomChatType.WHISPER);
        room.sendComposer(new OverrideRoomUserNameChangedComposer(habbo).compose());
    }
}
