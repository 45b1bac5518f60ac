// Stand-in of the host.
package com.eu.habbo.habbohotel.items.interactions;

import com.eu.habbo.*;
import com.eu.habbo.habbohotel.gameclients.*;
import com.eu.habbo.habbohotel.items.*;
import com.eu.habbo.habbohotel.rooms.*;
import com.eu.habbo.plugin.events.furniture.*;
import java.sql.*;
import java.util.*;

public class InteractionDice extends InteractionDefault {
    public InteractionDice(ResultSet set, Item baseItem) throws SQLException { super(set, baseItem); }

    public InteractionDice(int id, int userId, Item item, String extradata, int limitedStack, int limitedSells) {
        super(id, userId, item, extradata, limitedStack, limitedSells);
    }

    /** Stand-in: a roll gives 1 to 6, shown to the room. */
    public void onClick(GameClient client, Room room, Object[] objects) throws Exception {
        // The result shows at once here, whereas the host shows the dice rolling first.
        int result = new Random().nextInt(6) + 1;
        setExtradata(String.valueOf(result));
        room.updateItemState(this);
        Emulator.getPluginManager().fireEvent(new FurnitureDiceRolledEvent(this, client.getHabbo(), result));
    }
}
