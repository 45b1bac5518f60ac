/*
 * Wired condition that passes when any item in the user's inventory has a base item id equal to
 * the number in texto. The test goes through usuario from PHBWiredCondition.
 */
package com.eu.habbo.phbplugin.wireds.condicoes;

import com.eu.habbo.habbohotel.items.Item;
import com.eu.habbo.habbohotel.rooms.Room;
import com.eu.habbo.habbohotel.rooms.RoomUnit;
import com.eu.habbo.phbplugin.wireds.PHBWiredCondition;

import java.sql.ResultSet;
import java.sql.SQLException;

public class WiredConditionHabboOwnsFurni extends PHBWiredCondition
{
    public WiredConditionHabboOwnsFurni(ResultSet set, Item baseItem) throws SQLException
    {
        super(set, baseItem);
    }

    public WiredConditionHabboOwnsFurni(int id, int userId, Item item, String extradata, int limitedStack, int limitedSells)
    {
        super(id, userId, item, extradata, limitedStack, limitedSells);
    }

    /**
     * anyMatch stops at the first matching item, and an empty inventory gives false. parseInt sits
     * inside the inner lambda, so it runs once per item checked. With an empty inventory, a
     * non-numeric texto is never parsed and does not throw.
     */
    @Override
    public boolean execute(RoomUnit roomUnit, Room room, Object[] stuff)
    {
        return usuario(roomUnit, room, h -> h.getInventory().getItemsComponent().getItemsAsValueCollection().stream().anyMatch(item -> item.getBaseItem().getId() == Integer.parseInt(texto)));
    }
}
