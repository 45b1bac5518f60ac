// Stand-in of the host.
package com.eu.habbo.messages.outgoing.rooms.items;

import com.eu.habbo.habbohotel.users.*;
import com.eu.habbo.messages.*;
import com.eu.habbo.messages.outgoing.*;

public class RemoveFloorItemComposer extends MessageComposer {
    HabboItem item;

    public RemoveFloorItemComposer(HabboItem item) { this.item = item; }
    /**
     * Only the id, unlike the host.
     */
    protected ServerMessage composeInternal() { return new ServerMessage(2703, item.getId() + ""); }
}
