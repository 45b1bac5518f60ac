/*
 * Links a websocket connection to the online user whose SSO ticket equals the one sent. It then
 * sends that user's id, name, credits and look back as session data.
 */
package com.eu.habbo.phbplugin.websockets.incoming.common;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.users.Habbo;
import com.eu.habbo.phbplugin.websockets.WebSocketManager;
import com.eu.habbo.phbplugin.websockets.clients.WebSocketClient;
import com.eu.habbo.phbplugin.websockets.incoming.IncomingWebMessage;
import com.eu.habbo.phbplugin.websockets.outgoing.common.SessionDataComposer;

public class AutenticarSSO extends IncomingWebMessage<AutenticarSSO.JSONAutenticarSSO>
{
    public AutenticarSSO()
    {
        super(JSONAutenticarSSO.class);
    }

    @Override
    public void handle(WebSocketClient client, JSONAutenticarSSO message)
    {
        for (Habbo habbo : Emulator.getGameEnvironment().getHabboManager().getOnlineHabbos().values())
        {
            // The blank check keeps an empty or whitespace ticket from matching a user whose
            // stored ticket is the same.
            if (habbo.getHabboInfo().getSso().equals(message.ticket) && !message.ticket.trim().isEmpty())
            {
                WebSocketManager.getInstance().getClientManager().addClient(client, habbo);
                client.send(new SessionDataComposer(habbo.getHabboInfo().getId(), habbo.getHabboInfo().getUsername(), habbo.getHabboInfo().getCredits(), habbo.getHabboInfo().getLook()));
            }
        }
    }

    static class JSONAutenticarSSO
    {
        /**
         * Filled from the "ticket" key of the message data; if that key is absent, it stays null.
         */
        String ticket;
    }
}
