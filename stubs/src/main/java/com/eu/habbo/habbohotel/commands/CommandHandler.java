// Stand-in of the host.
package com.eu.habbo.habbohotel.commands;

import com.eu.habbo.*;
import com.eu.habbo.habbohotel.gameclients.*;
import com.eu.habbo.plugin.events.users.*;
import java.util.*;

public class CommandHandler {
    static final List<Command> commands = new ArrayList<>();

    public static void addCommand(Command command) { commands.add(command); }

    /** Stand-in: runs a ":" line; false when no command. */
    public static boolean handleCommand(GameClient gameClient, String line) throws Exception {
        String[] params = line.split(" ");
        for (Command command : commands) {
            for (String key : command.keys) {
                if (key.equalsIgnoreCase(params[0].substring(1)) && gameClient.getHabbo().hasPermission(command.permission)) {
                    boolean succes = command.handle(gameClient, params);
                    Emulator.getPluginManager().fireEvent(new UserCommandEvent(gameClient.getHabbo(), params, succes));
                    return true;
                }
            }
        }
        return false;
    }
}
