// Stand-in of the host.
package com.eu.habbo.habbohotel.games.freeze;

import com.eu.habbo.habbohotel.games.*;
import com.eu.habbo.habbohotel.rooms.*;

public class FreezeGame extends Game {
    /**
     * The room is ignored here, unlike the host's game, which keeps it.
     */
    public FreezeGame(Room room) {
    }
}
