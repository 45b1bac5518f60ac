// Stand-in of the host.
package com.eu.habbo.habbohotel.rooms;

import com.eu.habbo.habbohotel.users.*;
import com.eu.habbo.messages.incoming.*;

public class RoomChatMessage {
    String message;
    Habbo targetHabbo;
    RoomChatMessageBubbles bubble;

    public RoomChatMessage(MessageHandler message) {
        this.message = message.packet.readString();
        bubble = RoomChatMessageBubbles.getBubble(message.packet.readInt());
    }

    public RoomChatMessage(String message, Habbo habbo, Habbo targetHabbo, RoomChatMessageBubbles bubble) {
        this.message = message;
        this.targetHabbo = targetHabbo;
        this.bubble = bubble;
    }

    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public RoomChatMessageBubbles getBubble() { return bubble; }
    public Habbo getTargetHabbo() { return targetHabbo; }
}
