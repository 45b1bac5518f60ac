// Stand-in of the host.
package com.eu.habbo.habbohotel.items.interactions;

import com.eu.habbo.habbohotel.gameclients.*;
import com.eu.habbo.habbohotel.items.*;
import com.eu.habbo.habbohotel.rooms.*;
import java.sql.*;
import java.util.*;

public class InteractionColorWheel extends InteractionDefault {
    public InteractionColorWheel(ResultSet set, Item baseItem) throws SQLException { super(set, baseItem); }

    public InteractionColorWheel(int id, int userId, Item item, String extradata, int limitedStack, int limitedSells) {
        super(id, userId, item, extradata, limitedStack, limitedSells);
    }

    /** Stand-in: a spin stops on a random colour (state 1 to 8), shown to the room. */
    public void onClick(GameClient client, Room room, Object[] objects) throws Exception {
        setExtradata(String.valueOf(new Random().nextInt(8) + 1));
        room.updateItemState(this);
    }
}
