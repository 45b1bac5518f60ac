/*
 * Wired condition that passes only while the room's FreezeGame exists and is running. It reads no
 * user data, and roomUnit and stuff are unused.
 */
package com.eu.habbo.phbplugin.wireds.condicoes;

import com.eu.habbo.habbohotel.games.freeze.FreezeGame;
import com.eu.habbo.habbohotel.items.Item;
import com.eu.habbo.habbohotel.rooms.Room;
import com.eu.habbo.habbohotel.rooms.RoomUnit;
import com.eu.habbo.phbplugin.wireds.PHBWiredCondition;

import java.sql.ResultSet;
import java.sql.SQLException;

public class WiredConditionFreezeGameActive extends PHBWiredCondition
{
    public WiredConditionFreezeGameActive(ResultSet set, Item baseItem) throws SQLException
    {
        super(set, baseItem);
    }

    public WiredConditionFreezeGameActive(int id, int userId, Item item, String extradata, int limitedStack, int limitedSells)
    {
        super(id, userId, item, extradata, limitedStack, limitedSells);
    }

    /**
     * If getGame returns null, the && short-circuits to false before isRunning is touched. A game
     * that exists but has stopped also gives false.
     */
    @Override
    public boolean execute(RoomUnit roomUnit, Room room, Object[] stuff)
    {
        return room.getGame(FreezeGame.class) != null && room.getGame(FreezeGame.class).isRunning;
    }
}
