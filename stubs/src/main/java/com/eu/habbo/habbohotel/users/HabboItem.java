// Stand-in of the host.
package com.eu.habbo.habbohotel.users;

import com.eu.habbo.habbohotel.gameclients.*;
import com.eu.habbo.habbohotel.items.*;
import com.eu.habbo.habbohotel.rooms.*;
import java.sql.*;

public abstract class HabboItem {
    int id;
    int userId, roomId, x, y, limitedStack, limitedSells;
    Item baseItem;
    String extradata;
    boolean needsUpdate;
    double z;

    public HabboItem(ResultSet set, Item baseItem) throws SQLException {
        this(set.getInt("id"), set.getInt("user_id"), baseItem, set.getString("extra_data"), Integer.parseInt(set.getString("limited_data").split(":")[1]), Integer.parseInt(set.getString("limited_data").split(":")[0]));
        roomId = set.getInt("room_id");
        x = set.getInt("x");
        y = set.getInt("y");
        z = set.getDouble("z");
    }

    public HabboItem(int id, int userId, Item item, String extradata, int limitedStack, int limitedSells) {
        this.id = id;
        this.userId = userId;
        this.baseItem = item;
        this.extradata = extradata;
        this.limitedStack = limitedStack;
        this.limitedSells = limitedSells;
    }

    public int getId() { return id; }
    public int getUserId() { return userId; }
    public void setUserId(int userId) { this.userId = userId; }
    public int getRoomId() { return roomId; }
    public void setRoomId(int roomId) { this.roomId = roomId; }
    public short getX() { return (short) x; }
    public short getY() { return (short) y; }
    public void setX(short x) { this.x = x; }
    public void setY(short y) { this.y = y; }
    public double getZ() { return z; }
    public void setZ(double z) { this.z = z; }
    public String getExtradata() { return extradata; }
    public void setExtradata(String extradata) { this.extradata = extradata; }
    public void needsUpdate(boolean value) { needsUpdate = value; }
    public Item getBaseItem() { return baseItem; }
    public boolean isLimited() { return limitedStack > 0; }
    public int getLimitedStack() { return limitedStack; }
    public int getLimitedSells() { return limitedSells; }

    public void onClick(GameClient client, Room room, Object[] objects) throws Exception {
    }
}
