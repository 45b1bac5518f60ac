/*
 * Handles a websocket message in which a user picks whom to reply to when mentioning; it works
 * like the RCON command of the same name but acts on the sender's own session. The sender must be
 * in a room where they have rights, or the message is silently ignored. If the named user is
 * online, the name is stored as sent under "respondermencao" and a confirmation is whispered;
 * otherwise an error is whispered.
 */
package com.eu.habbo.phbplugin.websockets.incoming.common;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.rooms.Room;
import com.eu.habbo.habbohotel.users.Habbo;
import com.eu.habbo.phbplugin.websockets.clients.WebSocketClient;
import com.eu.habbo.phbplugin.websockets.incoming.IncomingWebMessage;

public class ResponderMencao extends IncomingWebMessage<ResponderMencao.JSONResponderMencao> {
    public ResponderMencao() {
        super(JSONResponderMencao.class);
    }

    @Override
    public void handle(WebSocketClient client, JSONResponderMencao message) {

        Room room = client.getHabbo().getRoomUnit().getRoom();
        if (room == null || !room.hasRights(client.getHabbo())) {
            return;
        }
        Habbo habbo = Emulator.getGameEnvironment().getHabboManager().getHabbo(message.user);
        if (habbo != null) {
            client.getHabbo().getHabboStats().cache.put("respondermencao", message.user);
            client.getHabbo().whisper(Emulator.getTexts().getValue("phbplugin.text.mencao.responder.ok").replace("%username%", message.user));
        } else {
            client.getHabbo().whisper(Emulator.getTexts().getValue("phbplugin.text.mencao.responder.error").replace("%username%", message.user));
        }
    }

    static class JSONResponderMencao {
        String user;
    }
}
