/*
 * Base for incoming web handlers; type tells WebSocketManager which class to decode the message's
 * data into before it calls handle.
 */
package com.eu.habbo.phbplugin.websockets.incoming;

import com.eu.habbo.phbplugin.websockets.clients.WebSocketClient;

public abstract class IncomingWebMessage<T>
{
    public final Class<T> type;

    public IncomingWebMessage(Class<T> type)
    {
        this.type = type;
    }

    public abstract void handle(WebSocketClient client, T message);
}
