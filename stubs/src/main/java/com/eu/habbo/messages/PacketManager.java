// Stand-in of the host.
package com.eu.habbo.messages;

import com.eu.habbo.habbohotel.gameclients.*;
import com.eu.habbo.habbohotel.rooms.*;
import com.eu.habbo.habbohotel.users.*;
import com.eu.habbo.messages.incoming.*;
import gnu.trove.map.hash.*;
import java.util.*;

public class PacketManager {
    THashMap<Integer, Class<? extends MessageHandler>> incoming = new THashMap<>();
    THashMap<Integer, List<ICallable>> callables = new THashMap<>();

    public PacketManager() { incoming.put(99, ToggleItemEvent.class); incoming.put(210, ToggleItemEvent.class); }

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

    public static class ToggleItemEvent extends MessageHandler {
        public void handle() throws Exception {
            Room room = client.getHabbo().getHabboInfo().getCurrentRoom();
            HabboItem item = room.getHabboItem(packet.readInt());
            if (item != null) item.onClick(client, room, new Object[]{packet.readInt()});
        }
    }
}
