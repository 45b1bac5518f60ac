// Stand-in of the host.
package com.eu.habbo.habbohotel.users;

public class HabboBadge {
    String code;
    int slot;

    public HabboBadge(String code, int slot) { this.code = code; this.slot = slot; }
    public String getCode() { return code; }
}
