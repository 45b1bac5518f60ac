// Stand-in of the host.
package com.eu.habbo.messages;

import java.util.*;

public class ServerMessage {
    int header;
    /**
     * Kept as a list for toString, not encoded to bytes like the host.
     */
    public final List<Object> values = new ArrayList<>();

    public ServerMessage() {
    }

    public ServerMessage(int header) { this.header = header; }

    /** Stand-in only. */
    public ServerMessage(int header, Object... values) { this.header = header; this.values.addAll(Arrays.asList(values)); }

    public ServerMessage init(int id) {
        header = id;
        values.clear();
        return this;
    }

    public void appendString(String obj) { values.add(obj); }
    public void appendInt(Integer obj) { values.add(obj); }
    public void appendInt(Boolean obj) { values.add(obj ? 1 : 0); }
    public void appendBoolean(Boolean obj) { values.add(obj); }
    public String toString() { return header + " " + values; }
}
