// Stand-in of the host.
package com.eu.habbo.messages;

import io.netty.buffer.*;
import java.nio.charset.StandardCharsets;

public class ClientMessage {
    int messageId;
    ByteBuf buffer;

    public ClientMessage(int messageId, ByteBuf buffer) { this.messageId = messageId; this.buffer = buffer; }

    /** Stand-in only: a packet of ints and strings. */
    public static ClientMessage build(int header, Object... values) {
        ByteBuf b = Unpooled.buffer();
        for (Object v : values) {
            if (v instanceof Integer) b.writeInt((Integer) v);
            else b.writeShort(v.toString().getBytes(StandardCharsets.UTF_8).length).writeBytes(v.toString().getBytes(StandardCharsets.UTF_8));
        }
        return new ClientMessage(header, b);
    }

    public int getMessageId() { return messageId; }
    /**
     * Throws at buffer end here; the host's readInt catches that, giving 0.
     */
    public Integer readInt() { return buffer.readInt(); }
    public String readString() { return buffer.readCharSequence(buffer.readShort(), StandardCharsets.UTF_8).toString(); }
}
