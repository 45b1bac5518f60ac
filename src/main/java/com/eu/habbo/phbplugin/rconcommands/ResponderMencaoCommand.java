/*
 * Handles an RCON request that sets whom a user will reply to when mentioning. If the user with
 * user_id is online and user_responder names another online user, that name is stored under
 * "respondermencao" in the first user's stats cache and a confirmation is whispered; otherwise an
 * error is whispered. An offline user_id does nothing, but the reply is still "ok".
 */
package com.eu.habbo.phbplugin.rconcommands;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.users.Habbo;
import com.eu.habbo.messages.rcon.RCONMessage;
import com.google.gson.Gson;

public class ResponderMencaoCommand extends RCONMessage<ResponderMencaoCommand.JSONResponderMencao> {
    public ResponderMencaoCommand() {
        super(JSONResponderMencao.class);
    }

    @Override
    public void handle(Gson gson, JSONResponderMencao _object) {
        Habbo habbo = Emulator.getGameEnvironment().getHabboManager().getHabbo(_object.user_id);


        if (habbo != null) {

            if (Emulator.getGameEnvironment().getHabboManager().getHabbo(_object.user_responder) != null) {
                habbo.getHabboStats().cache.put("respondermencao", _object.user_responder);
                habbo.whisper(Emulator.getTexts().getValue("phbplugin.text.mencao.responder.ok").replace("%username%", _object.user_responder));
            } else {
                habbo.whisper(Emulator.getTexts().getValue("phbplugin.text.mencao.responder.error").replace("%username%", _object.user_responder));
            }
        }
        this.message = "ok";
    }

    static class JSONResponderMencao {
        int user_id;
        String user_responder;
    }
}
