// Stand-in of the host.
package com.eu.habbo.messages.outgoing.users;

import com.eu.habbo.habbohotel.gameclients.*;
import com.eu.habbo.habbohotel.users.*;
import com.eu.habbo.messages.*;
import com.eu.habbo.messages.outgoing.*;

public class UserProfileComposer extends MessageComposer {
    HabboInfo info;

    /**
     * The viewer is ignored; the host uses it.
     */
    public UserProfileComposer(HabboInfo info, GameClient viewer) { this.info = info; }
    protected ServerMessage composeInternal() { return new ServerMessage(3898, info.getId(), info.getUsername(), info.getLook(), info.getMotto()); }
}
