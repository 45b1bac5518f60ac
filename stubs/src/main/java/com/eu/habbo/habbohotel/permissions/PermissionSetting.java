// Stand-in of the host.
package com.eu.habbo.habbohotel.permissions;

public enum PermissionSetting {
    DISALLOWED, ALLOWED, ROOM_OWNER
}
