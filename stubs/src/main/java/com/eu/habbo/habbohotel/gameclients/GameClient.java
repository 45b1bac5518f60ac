// Stand-in of the host.
package com.eu.habbo.habbohotel.gameclients;

import com.eu.habbo.*;
import com.eu.habbo.habbohotel.users.*;
import com.eu.habbo.messages.*;
import com.eu.habbo.messages.outgoing.*;
import java.util.*;

public class GameClient {
    Habbo habbo;
    /** Stand-in. */
    public final List<ServerMessage> sent = Collections.synchronizedList(new ArrayList<>());

    public Habbo getHabbo() { return habbo; }
    public void setHabbo(Habbo habbo) { this.habbo = habbo; }
    public void sendResponse(MessageComposer composer) { sendResponse(composer.compose()); }

    public void sendResponse(ServerMessage response) {
        // Responses are kept and printed here, whereas the host writes them to the client's
        // network channel.
        sent.add(response);
        Emulator.print("[" + habbo.getHabboInfo().getUsername() + "] <- " + response);
    }
}
