// Stand-in of the host.
package com.eu.habbo.messages.incoming;

import com.eu.habbo.habbohotel.gameclients.*;
import com.eu.habbo.messages.*;

public abstract class MessageHandler {
    public GameClient client;
    public ClientMessage packet;
    public boolean isCancelled;

    public abstract void handle() throws Exception;
}
