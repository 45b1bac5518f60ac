/*
 * Totem piece that cycles through the base item's states on each click and saves the new state in
 * extradata. The static estado helper parses an item's state and is shared with
 * InteractionBotemPlanet, which combines the states of stacked pieces.
 */
package com.eu.habbo.phbplugin.interactiontypes.botem;

import com.eu.habbo.habbohotel.gameclients.GameClient;
import com.eu.habbo.habbohotel.items.Item;
import com.eu.habbo.habbohotel.items.interactions.InteractionDefault;
import com.eu.habbo.habbohotel.rooms.Room;
import com.eu.habbo.habbohotel.users.HabboItem;

import java.sql.ResultSet;
import java.sql.SQLException;

public class InteractionBotem extends InteractionDefault
{
    public InteractionBotem(ResultSet set, Item baseItem) throws SQLException
    {
        super(set, baseItem);
    }

    public InteractionBotem(int id, int userId, Item item, String extradata, int limitedStack, int limitedSells)
    {
        super(id, userId, item, extradata, limitedStack, limitedSells);
    }

    /**
     * An empty extradata counts as state 0. Any other value must parse as an integer.
     */
    static int estado(HabboItem item)
    {
        return item.getExtradata().isEmpty() ? 0 : Integer.parseInt(item.getExtradata());
    }

    @Override
    public void onClick(GameClient client, Room room, Object[] objects) throws Exception
    {
        // Wraps around at the state count. With 3 states, state 2 goes to (2 + 1) % 3 = 0. A state
        // count of 0 would divide by zero.
        setExtradata(String.valueOf((estado(this) + 1) % getBaseItem().getStateCount()));
        // Marks the item for saving, then broadcasts the new state to the room.
        needsUpdate(true);
        room.updateItemState(this);
    }
}
