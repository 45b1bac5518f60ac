// Stand-in of the host.
package com.eu.habbo.habbohotel.achievements;

public class Achievement {
    public final String name;

    public Achievement(String name) { this.name = name; }
}
