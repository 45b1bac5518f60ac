// Stand-in of the host.
package com.eu.habbo.habbohotel.users;

public class HabboBadge {
    String code;

    public HabboBadge(int id, String code, int slot, Habbo habbo) { this.code = code; }
    public String getCode() { return code; }
}
