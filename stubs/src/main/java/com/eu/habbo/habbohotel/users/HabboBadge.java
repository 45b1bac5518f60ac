// Stand-in of the host.
package com.eu.habbo.habbohotel.users;

public class HabboBadge {
    String code;

    public HabboBadge(String code) { this.code = code; }
    public String getCode() { return code; }
}
