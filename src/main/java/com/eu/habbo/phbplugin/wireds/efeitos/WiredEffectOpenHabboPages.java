/*
 * Sends a NuxAlertComposer built from texto to the client of each Habbo h that Efeito.usuario
 * passes in. The constructors forward to PHBWiredEffect, and Efeito.usuario decides the boolean
 * that execute returns.
 */
package com.eu.habbo.phbplugin.wireds.efeitos;

import com.eu.habbo.habbohotel.items.Item;
import com.eu.habbo.habbohotel.rooms.Room;
import com.eu.habbo.habbohotel.rooms.RoomUnit;
import com.eu.habbo.messages.outgoing.habboway.nux.NuxAlertComposer;
import com.eu.habbo.phbplugin.wireds.PHBWiredEffect;

import java.sql.ResultSet;
import java.sql.SQLException;

public class WiredEffectOpenHabboPages extends PHBWiredEffect
{
    public WiredEffectOpenHabboPages(ResultSet set, Item baseItem) throws SQLException
    {
        super(set, baseItem);
    }

    public WiredEffectOpenHabboPages(int id, int userId, Item item, String extradata, int limitedStack, int limitedSells)
    {
        super(id, userId, item, extradata, limitedStack, limitedSells);
    }

    @Override
    public boolean execute(RoomUnit roomUnit, Room room, Object[] stuff)
    {
        // texto goes to the composer unparsed, so any string is accepted, and the packet reaches
        // only h's own client.
        return Efeito.usuario(roomUnit, room, h -> h.getClient().sendResponse(new NuxAlertComposer(texto)));
    }
}
