// Stand-in of the host.
package com.eu.habbo.messages.rcon;

import com.google.gson.*;

public abstract class RCONMessage<T> {
    public static final int STATUS_OK = 0, STATUS_ERROR = 1, HABBO_NOT_FOUND = 2, ROOM_NOT_FOUND = 3, SYSTEM_ERROR = 4;
    public final Class<T> type;
    public int status = STATUS_OK;
    public String message = "";

    public RCONMessage(Class<T> type) { this.type = type; }
    public abstract void handle(Gson gson, T json);
}
