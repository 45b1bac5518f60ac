/*
 * Maps user ids to their websocket clients, one client per user. A newer link for the same id
 * replaces the older one in the map.
 */
package com.eu.habbo.phbplugin.websockets.clients;

import com.eu.habbo.habbohotel.users.Habbo;

import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;

public class WebSocketClientManager
{
    private final ConcurrentHashMap<Integer, WebSocketClient> clients = new ConcurrentHashMap<>();

    public void addClient(WebSocketClient client, Habbo habbo)
    {
        client.habbo = habbo;
        this.clients.put(habbo.getHabboInfo().getId(), client);
    }

    public WebSocketClient getWebSocketClientForHabbo(int habboId)
    {
        return this.clients.get(habboId);
    }

    public Collection<WebSocketClient> getClients()
    {
        return this.clients.values();
    }

    public void disposeClient(WebSocketClient client)
    {
        if (client.habbo != null)
        {
            // The two-argument remove deletes the entry only if it still points at this client.
            // Closing a replaced connection therefore leaves the newer link in place.
            this.clients.remove(client.habbo.getHabboInfo().getId(), client);
        }
        client.channel.close();
    }
}
