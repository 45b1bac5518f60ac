/*
 * Wired trigger tied to WiredTriggerType.USER_TALK. The row-based constructor can throw
 * SQLException and the value-based one cannot; both only hand the type on to PHBWiredTrigger.
 */
package com.eu.habbo.phbplugin.wireds.ativadores;

import com.eu.habbo.habbohotel.items.Item;
import com.eu.habbo.habbohotel.rooms.Room;
import com.eu.habbo.habbohotel.rooms.RoomUnit;
import com.eu.habbo.habbohotel.wired.WiredTriggerType;
import com.eu.habbo.phbplugin.wireds.PHBWiredTrigger;

import java.sql.ResultSet;
import java.sql.SQLException;

public class WiredTriggerUserTalk extends PHBWiredTrigger
{
    public WiredTriggerUserTalk(ResultSet set, Item baseItem) throws SQLException
    {
        super(set, baseItem, WiredTriggerType.USER_TALK);
    }

    public WiredTriggerUserTalk(int id, int userId, Item item, String extradata, int limitedStack, int limitedSells)
    {
        super(id, userId, item, extradata, limitedStack, limitedSells, WiredTriggerType.USER_TALK);
    }

    /**
     * Returns true without reading stuff, so the spoken text is never matched here and any talk
     * event passes.
     */
    @Override
    public boolean execute(RoomUnit roomUnit, Room room, Object[] stuff)
    {
        return true;
    }
}
