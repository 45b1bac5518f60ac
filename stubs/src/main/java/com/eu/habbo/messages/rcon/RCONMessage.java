// Stand-in of the host.
package com.eu.habbo.messages.rcon;

import com.google.gson.*;

public abstract class RCONMessage<T> {
    public final Class<T> type;
    public static final int SYSTEM_ERROR = 4;
    public int status;
    public String message = "";

    public RCONMessage(Class<T> type) { this.type = type; }
    public abstract void handle(Gson gson, T json);
}
