// Stand-in of the host.
package com.eu.habbo.messages.outgoing.rooms.users;

import com.eu.habbo.habbohotel.rooms.*;
import com.eu.habbo.messages.*;
import com.eu.habbo.messages.outgoing.*;

public class RoomUserRemoveComposer extends MessageComposer {
    RoomUnit roomUnit;

    public RoomUserRemoveComposer(RoomUnit roomUnit) { this.roomUnit = roomUnit; }
    protected ServerMessage composeInternal() { return new ServerMessage(2661, roomUnit.getId() + ""); }
}
