/*
 * Base class for the plugin's replacement packet handlers, giving them short access to the sender,
 * the sender's current room and a room item. Its send helper builds a response from a header and a
 * mixed list of values. roomItem reads from the packet, so handlers must call it at the point
 * where the item id appears in the packet.
 */
package com.eu.habbo.phbplugin.override_packets.incoming;

import com.eu.habbo.habbohotel.rooms.Room;
import com.eu.habbo.habbohotel.users.Habbo;
import com.eu.habbo.habbohotel.users.HabboItem;
import com.eu.habbo.messages.ServerMessage;
import com.eu.habbo.messages.incoming.MessageHandler;

public abstract class OverrideHandler extends MessageHandler
{
    protected Habbo habbo()
    {
        return this.client.getHabbo();
    }

    protected Room room()
    {
        return this.habbo().getHabboInfo().getCurrentRoom();
    }

    /**
     * Always consumes one int from the packet, even when the user is in no room. In that case it
     * returns null, so the read position stays consistent.
     */
    protected HabboItem roomItem()
    {
        int id = this.packet.readInt();
        return this.room() == null ? null : this.room().getHabboItem(id);
    }

    /**
     * Integers and booleans go through the appendInt overloads. Every other value is written as a
     * string, with null written as an empty string, so a Long or Double would be sent as text.
     */
    protected void send(int header, Object... values)
    {
        ServerMessage message = new ServerMessage(header);
        for (Object value : values)
        {
            if (value instanceof Integer) message.appendInt((Integer) value);
            else if (value instanceof Boolean) message.appendInt((Boolean) value);
            else message.appendString(value == null ? "" : value.toString());
        }
        this.client.sendResponse(message);
    }
}
