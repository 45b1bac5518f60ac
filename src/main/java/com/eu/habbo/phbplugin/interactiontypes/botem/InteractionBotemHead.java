/*
 * Head piece of the totem. It adds no behaviour to click-cycling; InteractionBotemPlanet finds it
 * on the same tile by type and reads its state.
 */
package com.eu.habbo.phbplugin.interactiontypes.botem;

import com.eu.habbo.habbohotel.items.Item;

import java.sql.ResultSet;
import java.sql.SQLException;

public class InteractionBotemHead extends InteractionBotem
{
    public InteractionBotemHead(ResultSet set, Item baseItem) throws SQLException
    {
        super(set, baseItem);
    }

    public InteractionBotemHead(int id, int userId, Item item, String extradata, int limitedStack, int limitedSells)
    {
        super(id, userId, item, extradata, limitedStack, limitedSells);
    }
}
