/*
 * Base for outgoing web messages: a header plus a data object built from alternating key and value
 * arguments, so ("room_id", 7) gives data {"room_id":7}.
 */
package com.eu.habbo.phbplugin.websockets.outgoing;

import com.eu.habbo.phbplugin.utils.JsonFactory;
import com.google.gson.JsonObject;

public abstract class OutgoingWebMessage
{
    public final String header;
    public final JsonObject data = new JsonObject();

    public OutgoingWebMessage(String header, Object... values)
    {
        this.header = header;
        for (int i = 0; i < values.length; i += 2)
        {
            this.data.add((String) values[i], JsonFactory.getInstance().toJsonTree(values[i + 1]));
        }
    }
}
