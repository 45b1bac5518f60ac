// Stand-in of the host.
package com.eu.habbo.habbohotel.rooms;

import com.eu.habbo.habbohotel.users.*;
import com.eu.habbo.messages.incoming.*;

public class RoomChatMessage {
    String message;
    Habbo habbo;
    Habbo targetHabbo;
    RoomChatMessageBubbles bubble;

    public RoomChatMessage(MessageHandler message) {
        habbo = message.client.getHabbo();
        this.message = message.packet.readString();
        bubble = RoomChatMessageBubbles.getBubble(message.packet.readInt());
    }

    public RoomChatMessage(String message, Habbo habbo, RoomChatMessageBubbles bubble) {
        this.message = message;
        this.habbo = habbo;
        this.bubble = bubble;
    }

    public RoomChatMessage(String message, Habbo habbo, Habbo targetHabbo, RoomChatMessageBubbles bubble) {
        this(message, habbo, bubble);
        this.targetHabbo = targetHabbo;
    }

    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public RoomChatMessageBubbles getBubble() { return bubble; }
    public Habbo getHabbo() { return habbo; }
    public Habbo getTargetHabbo() { return targetHabbo; }
}
