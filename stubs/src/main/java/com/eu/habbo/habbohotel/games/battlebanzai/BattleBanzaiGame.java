// Stand-in of the host.
package com.eu.habbo.habbohotel.games.battlebanzai;

import com.eu.habbo.habbohotel.games.*;
import com.eu.habbo.habbohotel.rooms.*;

public class BattleBanzaiGame extends Game {
    /**
     * The room is ignored here, unlike the host's game, which keeps it.
     */
    public BattleBanzaiGame(Room room) {
    }
}
