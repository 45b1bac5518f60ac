// Stand-in of the host.
package com.eu.habbo.habbohotel.items.interactions;

import com.eu.habbo.habbohotel.gameclients.*;
import com.eu.habbo.habbohotel.items.*;
import com.eu.habbo.habbohotel.rooms.*;
import com.eu.habbo.messages.*;
import java.sql.*;

public abstract class InteractionWired extends InteractionDefault {
    public InteractionWired(ResultSet set, Item baseItem) throws SQLException { super(set, baseItem); }

    public InteractionWired(int id, int userId, Item item, String extradata, int limitedStack, int limitedSells) {
        super(id, userId, item, extradata, limitedStack, limitedSells);
    }

    /** Stand-in: a user with rights gets the wired's dialog. */
    public void onClick(GameClient client, Room room, Object[] objects) throws Exception {
        if (!room.hasRights(client.getHabbo())) return;
        ServerMessage message = new ServerMessage(this instanceof InteractionWiredTrigger ? 383 : this instanceof InteractionWiredCondition ? 1108 : 1434);
        serializeWiredData(message, room);
        client.sendResponse(message);
    }

    public abstract boolean execute(RoomUnit roomUnit, Room room, Object[] stuff);
    public abstract String getWiredData();
    public abstract void serializeWiredData(ServerMessage message, Room room);
    public abstract void loadWiredData(ResultSet set, Room room) throws SQLException;
    public abstract void onPickUp();
}
