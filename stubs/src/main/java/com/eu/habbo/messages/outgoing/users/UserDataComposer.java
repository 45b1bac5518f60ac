// Stand-in of the host.
package com.eu.habbo.messages.outgoing.users;

import com.eu.habbo.habbohotel.users.*;
import com.eu.habbo.messages.*;
import com.eu.habbo.messages.outgoing.*;

public class UserDataComposer extends MessageComposer {
    HabboInfo info;

    public UserDataComposer(Habbo habbo) { info = habbo.getHabboInfo(); }
    /**
     * Sends four fields; the host sends more.
     */
    protected ServerMessage composeInternal() { return new ServerMessage(2725, info.getId(), info.getUsername(), info.getLook(), info.getMotto()); }
}
