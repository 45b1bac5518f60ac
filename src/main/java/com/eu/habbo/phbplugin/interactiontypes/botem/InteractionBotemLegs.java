/*
 * Legs piece of the totem. It only cycles state when clicked. InteractionBotemPlanet checks for
 * its presence on the same tile to decide whether the full totem is assembled.
 */
package com.eu.habbo.phbplugin.interactiontypes.botem;

import com.eu.habbo.habbohotel.items.Item;

import java.sql.ResultSet;
import java.sql.SQLException;

public class InteractionBotemLegs extends InteractionBotem
{
    public InteractionBotemLegs(ResultSet set, Item baseItem) throws SQLException
    {
        super(set, baseItem);
    }

    public InteractionBotemLegs(int id, int userId, Item item, String extradata, int limitedStack, int limitedSells)
    {
        super(id, userId, item, extradata, limitedStack, limitedSells);
    }
}
