// Stand-in of the host.
package com.eu.habbo.habbohotel.rooms;

import com.eu.habbo.*;
import com.eu.habbo.habbohotel.users.*;
import com.eu.habbo.plugin.events.rooms.*;
import com.eu.habbo.plugin.events.users.*;
import gnu.trove.map.hash.*;
import java.sql.*;

public class RoomManager {
    TIntObjectHashMap<Room> rooms = new TIntObjectHashMap<>();

    public synchronized Room getRoom(int roomId) {
        if (rooms.containsKey(roomId)) return rooms.get(roomId);
        try {
            ResultSet set = Emulator.getDatabase().sql("SELECT * FROM rooms WHERE id = ?", roomId);
            if (!set.next()) return null;
            Room room = new Room(set);
            rooms.put(roomId, room);
            room.loadData();
            return Emulator.getPluginManager().fireEvent(new RoomLoadedEvent(room)).room;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void enterRoom(Habbo habbo, int roomId, String password) {
        Room room = getRoom(roomId);
        habbo.getHabboInfo().setCurrentRoom(room);
        habbo.getRoomUnit().setRoom(room);
        room.addHabbo(habbo);
        Emulator.getPluginManager().fireEvent(new UserEnterRoomEvent(habbo, room));
    }
}
