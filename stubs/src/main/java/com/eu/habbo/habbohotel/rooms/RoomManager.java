// Stand-in of the host.
package com.eu.habbo.habbohotel.rooms;

import com.eu.habbo.*;
import com.eu.habbo.habbohotel.users.*;
import com.eu.habbo.plugin.events.navigator.*;
import com.eu.habbo.plugin.events.rooms.*;
import com.eu.habbo.plugin.events.users.*;
import gnu.trove.map.hash.*;
import java.sql.*;
import java.util.concurrent.*;
import static com.eu.habbo.plugin.events.users.UserExitRoomEvent.UserExitRoomReason.*;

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
            Emulator.getThreading().getService().scheduleAtFixedRate(room, 500, 500, TimeUnit.MILLISECONDS);
            return Emulator.getPluginManager().fireEvent(new RoomLoadedEvent(room)).room;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Stand-in: the user leaves the current room first. */
    public void enterRoom(Habbo habbo, int roomId, String password) {
        // The password is ignored and no door mode is checked here, unlike the host, which can
        // refuse entry to a locked or password-protected room.
        Room room = getRoom(roomId);
        leaveRoom(habbo, DOOR);
        habbo.getRoomUnit().resetIdleTimer();
        habbo.getHabboInfo().setCurrentRoom(room);
        habbo.getRoomUnit().setRoom(room);
        room.addHabbo(habbo);
        Emulator.getPluginManager().fireEvent(new UserEnterRoomEvent(habbo, room));
    }

    /** Stand-in: the user leaves the current room, unless the exit is cancelled. */
    public void leaveRoom(Habbo habbo, UserExitRoomEvent.UserExitRoomReason reason) {
        Room room = habbo == null ? null : habbo.getHabboInfo().getCurrentRoom();
        if (room != null && !Emulator.getPluginManager().fireEvent(new UserExitRoomEvent(habbo, reason)).isCancelled()) room.removeHabbo(habbo);
    }

    /** Stand-in: the owner deletes the room; everyone leaves it. */
    public void deleteRoom(Habbo habbo, Room room) {
        if (!room.isOwner(habbo) || Emulator.getPluginManager().fireEvent(new NavigatorRoomDeletedEvent(habbo, room)).isCancelled()) return;
        room.getHabbos().forEach(room::removeHabbo);
        rooms.remove(room.getId());
        Emulator.getDatabase().sql("DELETE FROM rooms WHERE id = ?", room.getId());
    }
}
