// Stand-in of the host.
package com.eu.habbo.networking.gameserver;

import com.eu.habbo.habbohotel.gameclients.*;
import com.eu.habbo.messages.*;

public class GameServer {
    PacketManager packetManager = new PacketManager();
    GameClientManager gameClientManager = new GameClientManager();

    public PacketManager getPacketManager() { return packetManager; }
    public GameClientManager getGameClientManager() { return gameClientManager; }
}
