// Stand-in of the host.
package com.eu.habbo.threading.runnables;

import com.eu.habbo.*;
import com.eu.habbo.messages.*;

public class ShutdownEmulator implements Runnable {
    ServerMessage message;

    public ShutdownEmulator(ServerMessage message) { this.message = message; }
    public void run() {
        Emulator.getGameServer().getGameClientManager().sendBroadcastResponse(message);
        Emulator.dispose();
    }
}
