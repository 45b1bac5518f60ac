// Stand-in of the host.
package com.eu.habbo.habbohotel.permissions;

import gnu.trove.map.hash.*;
import java.sql.*;

public class Rank {
    int id;
    THashMap<String, Permission> permissions = new THashMap<>();
    THashMap<String, String> variables = new THashMap<>();

    public Rank(ResultSet set) throws SQLException {
        id = set.getInt("id");
        for (int i = 1; i <= set.getMetaData().getColumnCount(); i++) {
            String column = set.getMetaData().getColumnName(i);
            if (column.startsWith("cmd_") || column.startsWith("acc_")) permissions.put(column, new Permission(column, PermissionSetting.values()[set.getInt(i)]));
            else variables.put(column, set.getString(i));
        }
    }

    public boolean hasPermission(String key, boolean isRoomOwner) {
        Permission p = permissions.get(key);
        return p != null && (p.setting == PermissionSetting.ALLOWED || p.setting == PermissionSetting.ROOM_OWNER && isRoomOwner);
    }

    public int getId() { return id; }
    public THashMap<String, Permission> getPermissions() { return permissions; }
    public THashMap<String, String> getVariables() { return variables; }
}
