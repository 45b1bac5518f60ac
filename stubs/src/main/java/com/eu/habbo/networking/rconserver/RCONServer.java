// Stand-in of the host.
package com.eu.habbo.networking.rconserver;

import com.eu.habbo.messages.rcon.*;
import com.google.gson.*;
import gnu.trove.map.hash.*;

public class RCONServer {
    THashMap<String, Class<? extends RCONMessage>> messages = new THashMap<>();

    public void addRCONMessage(String key, Class<? extends RCONMessage> clazz) { messages.put(key.replace("_", "").toLowerCase(), clazz); }

    public String handle(String key, String body) throws Exception {
        Gson gson = new Gson();
        RCONMessage message = messages.get(key.replace("_", "").toLowerCase()).newInstance();
        message.handle(gson, gson.fromJson(body, message.type));
        return "{\"status\":" + message.status + ",\"message\":" + gson.toJson(message.message) + "}";
    }
}
