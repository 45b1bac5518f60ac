// Stand-in of the host.
package com.eu.habbo.messages;

import com.eu.habbo.*;
import com.eu.habbo.habbohotel.catalog.*;
import com.eu.habbo.habbohotel.gameclients.*;
import com.eu.habbo.habbohotel.items.interactions.*;
import com.eu.habbo.habbohotel.rooms.*;
import com.eu.habbo.habbohotel.users.*;
import com.eu.habbo.messages.incoming.*;
import com.eu.habbo.plugin.events.rooms.*;
import gnu.trove.map.hash.*;
import java.sql.*;
import java.util.*;
import static com.eu.habbo.plugin.events.users.UserExitRoomEvent.UserExitRoomReason.*;

public class PacketManager {
    THashMap<Integer, Class<? extends MessageHandler>> incoming = new THashMap<>();
    THashMap<Integer, List<ICallable>> callables = new THashMap<>();

    /**
     * Each listed header goes to one shared HostEvent here, where the host has a separate handler
     * class per packet.
     */
    public PacketManager() { for (int header : new int[]{99, 210, 1990, 3582, 1258, 105, 2312, 1320, 532, 3492, 1520, 3203, 2281}) incoming.put(header, HostEvent.class); }

    /**
     * Overwrites an existing header silently, while the host throws when a header is already
     * registered.
     */
    public void registerHandler(Integer header, Class<? extends MessageHandler> handler) throws Exception { incoming.put(header, handler); }
    public void registerCallable(Integer header, ICallable callable) { callables.computeIfAbsent(header, k -> new ArrayList<>()).add(callable); }
    public void unregisterCallables(Integer header) { callables.remove(header); }

    /** Stand-in: one packet from a client. */
    public void handlePacket(GameClient client, ClientMessage packet) throws Exception {
        if (!incoming.containsKey(packet.getMessageId())) return;
        MessageHandler handler = incoming.get(packet.getMessageId()).newInstance();
        handler.client = client;
        handler.packet = packet;
        for (ICallable callable : callables.getOrDefault(packet.getMessageId(), new ArrayList<>())) callable.call(handler);
        if (!handler.isCancelled) handler.handle();
    }

    /** Stand-in: the host's handlers of the packets that the start plays. */
    public static class HostEvent extends MessageHandler {
        public void handle() throws Exception {
            Habbo habbo = client.getHabbo();
            Room room = habbo.getHabboInfo().getCurrentRoom();
            RoomManager rooms = Emulator.getGameEnvironment().getRoomManager();
            int header = packet.getMessageId();
            if (header == 99 || header == 210 || header == 1990) {
                HabboItem item = room.getHabboItem(packet.readInt());
                if (item != null) item.onClick(client, room, new Object[]{header == 1990 ? 0 : packet.readInt()});
            }
            else if (header == 3582 && room.votes.add(habbo.getHabboInfo().getId())) Emulator.getPluginManager().fireEvent(new UserVoteRoomEvent(room, habbo));
            else if (header == 1258) room.placeItem(habbo, packet.readString().split(" "));
            else if (header == 105) rooms.leaveRoom(habbo, DOOR);
            else if (header == 2312) rooms.enterRoom(habbo, packet.readInt(), packet.readString());
            else if (header == 1320 && room.hasRights(habbo)) rooms.leaveRoom(room.getHabbo(packet.readInt()), KICKED_HABBO);
            else if (header == 532) rooms.deleteRoom(habbo, rooms.getRoom(packet.readInt()));
            else if (header == 3492) {
                // The page id is read and dropped, so the offer is found by id alone; the host
                // looks it up through that page.
                packet.readInt();
                ResultSet offer = Emulator.getDatabase().sql("SELECT * FROM catalog_items WHERE id = ?", packet.readInt());
                packet.readString();
                if (offer.next()) new CatalogItem(offer).purchase(habbo, packet.readInt());
            }
            else if (header == 1520 || header == 3203 || header == 2281) {
                HabboItem wired = room.getHabboItem(packet.readInt());
                if (room.hasRights(habbo) && (wired instanceof InteractionWiredEffect ? ((InteractionWiredEffect) wired).saveData(packet, client)
                        : wired instanceof InteractionWiredCondition ? ((InteractionWiredCondition) wired).saveData(packet) : ((InteractionWiredTrigger) wired).saveData(packet))) {
                    Emulator.getDatabase().sql("UPDATE items SET wired_data = ? WHERE id = ?", ((InteractionWired) wired).getWiredData(), wired.getId());
                    client.sendResponse(new ServerMessage(1155));
                }
            }
        }
    }
}
