// Stand-in of the host.
package com.eu.habbo.plugin.events.users;

import com.eu.habbo.habbohotel.users.*;

public class UserExitRoomEvent extends UserEvent {
    public final UserExitRoomReason reason;

    public UserExitRoomEvent(Habbo habbo, UserExitRoomReason reason) { super(habbo); this.reason = reason; }

    public enum UserExitRoomReason { DOOR, KICKED_IDLE, KICKED_HABBO }
}
