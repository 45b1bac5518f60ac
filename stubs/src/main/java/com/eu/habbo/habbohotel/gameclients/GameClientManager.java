// Stand-in of the host.
package com.eu.habbo.habbohotel.gameclients;

import com.eu.habbo.*;
import com.eu.habbo.habbohotel.users.*;
import com.eu.habbo.messages.*;
import com.eu.habbo.messages.outgoing.*;

public class GameClientManager {
    public void sendBroadcastResponse(MessageComposer composer) { sendBroadcastResponse(composer.compose()); }

    public void sendBroadcastResponse(ServerMessage message) {
        for (Habbo habbo : Emulator.getGameEnvironment().getHabboManager().getOnlineHabbos().values()) habbo.getClient().sendResponse(message);
    }
}
