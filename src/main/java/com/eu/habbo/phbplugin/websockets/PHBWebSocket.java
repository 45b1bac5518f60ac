/*
 * Pushes web messages to one user's websocket, or to every linked websocket, using the client map
 * kept by WebSocketManager.
 */
package com.eu.habbo.phbplugin.websockets;

import com.eu.habbo.habbohotel.users.Habbo;
import com.eu.habbo.phbplugin.websockets.clients.WebSocketClient;
import com.eu.habbo.phbplugin.websockets.outgoing.OutgoingWebMessage;

public class PHBWebSocket
{
    public static void sendWSForUser(OutgoingWebMessage message, Habbo habbo)
    {
        WebSocketClient client = WebSocketManager.getInstance().getClientManager().getWebSocketClientForHabbo(habbo.getHabboInfo().getId());

        // A user who never authenticated a websocket has no client, so the message is dropped.
        if (client != null)
        {
            client.send(message);
        }
    }

    public static void sendWSForAll(OutgoingWebMessage message)
    {
        // Only clients linked to a user are in this map, so unauthenticated connections get
        // nothing.
        for (WebSocketClient client : WebSocketManager.getInstance().getClientManager().getClients())
        {
            client.send(message);
        }
    }
}
