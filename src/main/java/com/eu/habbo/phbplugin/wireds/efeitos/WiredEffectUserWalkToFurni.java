/*
 * Sets the goal of each Habbo h from Efeito.usuario to the layout tile under one of the items in
 * itens. The constructors forward to PHBWiredEffect, and execute returns Efeito.usuario's result.
 */
package com.eu.habbo.phbplugin.wireds.efeitos;

import com.eu.habbo.habbohotel.items.Item;
import com.eu.habbo.habbohotel.rooms.Room;
import com.eu.habbo.habbohotel.rooms.RoomUnit;
import com.eu.habbo.phbplugin.wireds.PHBWiredEffect;

import java.sql.ResultSet;
import java.sql.SQLException;

public class WiredEffectUserWalkToFurni extends PHBWiredEffect
{
    public WiredEffectUserWalkToFurni(ResultSet set, Item baseItem) throws SQLException
    {
        super(set, baseItem);
    }

    public WiredEffectUserWalkToFurni(int id, int userId, Item item, String extradata, int limitedStack, int limitedSells)
    {
        super(id, userId, item, extradata, limitedStack, limitedSells);
    }

    @Override
    public boolean execute(RoomUnit roomUnit, Room room, Object[] stuff)
    {
        // findAny may pick any item in itens, not necessarily the first. When itens is empty,
        // ifPresent does nothing and the user's goal is left alone. The tile comes from the chosen
        // item's x and y in the room's layout.
        return Efeito.usuario(roomUnit, room, h -> itens.stream().findAny()
                .ifPresent(item -> h.getRoomUnit().setGoalLocation(room.getLayout().getTile(item.getX(), item.getY()))));
    }
}
