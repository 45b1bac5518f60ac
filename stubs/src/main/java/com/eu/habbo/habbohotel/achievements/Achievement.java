// Stand-in of the host.
package com.eu.habbo.habbohotel.achievements;

public class Achievement {
    public final int id;
    public final String name;

    public Achievement(int id, String name) { this.id = id; this.name = name; }
}
