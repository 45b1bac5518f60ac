// Stand-in of the host.
package com.eu.habbo.habbohotel.games;

public abstract class Game {
    public boolean isRunning;
}
