// Stand-in of the host.
package com.eu.habbo.messages.outgoing;

import com.eu.habbo.messages.*;

public abstract class MessageComposer {
    protected final ServerMessage response = new ServerMessage();

    protected MessageComposer() {
    }

    protected abstract ServerMessage composeInternal();
    public ServerMessage compose() { return composeInternal(); }
}
