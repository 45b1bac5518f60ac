/*
 * Handles an RCON restart request. Trading is disabled, every connected client gets a
 * hotel-closing alert, and a new process is started through cmd.exe running Arcturus.exe from the
 * working directory. A ShutdownEmulator task then runs with no delay. If starting the process
 * throws, trading is re-enabled and the error text is returned with SYSTEM_ERROR status.
 */
package com.eu.habbo.phbplugin.rconcommands;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.rooms.RoomTrade;
import com.eu.habbo.messages.outgoing.generic.alerts.HotelWillCloseInMinutesComposer;
import com.eu.habbo.messages.rcon.RCONMessage;
import com.eu.habbo.threading.runnables.ShutdownEmulator;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;

public class ReiniciarEmuladorCommand extends RCONMessage<ReiniciarEmuladorCommand.JsonRecebido> {
    public ReiniciarEmuladorCommand() {
        super(JsonRecebido.class);
    }

    @Override
    public void handle(Gson gson, JsonRecebido _object) {
        RoomTrade.TRADING_ENABLED = false;

        Emulator.getGameServer().getGameClientManager().sendBroadcastResponse(new HotelWillCloseInMinutesComposer(0).compose());
        try {
            //Inicia o emulador novamente
            File f = new File("Arcturus.exe");
            // The empty quoted argument is the window title that "start" takes before a quoted
            // path.
            Runtime.getRuntime().exec(new String[]{"cmd.exe", "/c", "start", "\"\"", f.getAbsolutePath()});

            RoomTrade.TRADING_ENABLED = false;
            Emulator.getThreading().run(new ShutdownEmulator(new HotelWillCloseInMinutesComposer(0).compose()), 0);
            this.message = "ok";
        } catch (IOException e) {
            e.printStackTrace();
            RoomTrade.TRADING_ENABLED = true;
            this.status = RCONMessage.SYSTEM_ERROR;
            this.message = e.getMessage();
        }
    }

    static class JsonRecebido {

    }
}
