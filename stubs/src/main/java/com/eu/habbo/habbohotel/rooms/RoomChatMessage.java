// Stand-in of the host.
package com.eu.habbo.habbohotel.rooms;

import com.eu.habbo.*;
import com.eu.habbo.habbohotel.modtool.*;
import com.eu.habbo.habbohotel.users.*;
import com.eu.habbo.messages.incoming.*;
import com.eu.habbo.plugin.events.users.*;
import java.sql.*;
import java.util.regex.*;

public class RoomChatMessage {
    String message;
    Habbo habbo, targetHabbo;
    RoomChatMessageBubbles bubble;

    public RoomChatMessage(MessageHandler message) {
        this.message = message.packet.readString();
        habbo = message.client.getHabbo();
        bubble = RoomChatMessageBubbles.getBubble(message.packet.readInt());
    }

    public RoomChatMessage(String message, Habbo habbo, Habbo targetHabbo, RoomChatMessageBubbles bubble) {
        this.message = message;
        this.habbo = habbo;
        this.targetHabbo = targetHabbo;
        this.bubble = bubble;
    }

    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public RoomChatMessageBubbles getBubble() { return bubble; }
    public Habbo getTargetHabbo() { return targetHabbo; }

    /** Stand-in: each word of the `wordfilter` table in the line, unless its event is cancelled, is replaced. */
    public void filter() {
        try {
            ResultSet set = Emulator.getDatabase().sql("SELECT * FROM wordfilter WHERE INSTR(?, `key`) > 0", message);
            while (set.next()) {
                WordFilterWord word = new WordFilterWord(set.getString("key"), set.getString("replacement"));
                if (!Emulator.getPluginManager().fireEvent(new UserTriggerWordFilterEvent(habbo, word)).isCancelled())
                    message = message.replaceAll("(?i)" + Pattern.quote(word.key), Matcher.quoteReplacement(word.replacement));
            }
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }
}
