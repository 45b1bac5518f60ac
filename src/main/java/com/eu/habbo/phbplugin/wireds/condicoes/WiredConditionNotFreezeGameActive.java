/*
 * Inverts WiredConditionFreezeGameActive, keeping its constructors and room lookup.
 */
package com.eu.habbo.phbplugin.wireds.condicoes;

import com.eu.habbo.habbohotel.items.Item;
import com.eu.habbo.habbohotel.rooms.Room;
import com.eu.habbo.habbohotel.rooms.RoomUnit;

import java.sql.ResultSet;
import java.sql.SQLException;

public class WiredConditionNotFreezeGameActive extends WiredConditionFreezeGameActive
{
    public WiredConditionNotFreezeGameActive(ResultSet set, Item baseItem) throws SQLException
    {
        super(set, baseItem);
    }

    public WiredConditionNotFreezeGameActive(int id, int userId, Item item, String extradata, int limitedStack, int limitedSells)
    {
        super(id, userId, item, extradata, limitedStack, limitedSells);
    }

    /**
     * Passes both when getGame returns null and when the freeze game has stopped, because the
     * parent reports false for either.
     */
    @Override
    public boolean execute(RoomUnit roomUnit, Room room, Object[] stuff)
    {
        return !super.execute(roomUnit, room, stuff);
    }
}
