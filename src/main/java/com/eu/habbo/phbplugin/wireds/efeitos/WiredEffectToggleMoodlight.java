/*
 * Switches every moodlight in the room between states "1" and "2" and copies one enabled preset's
 * settings onto each. It ignores the user, the first-character swap is the only toggle, and it
 * always returns true.
 */
package com.eu.habbo.phbplugin.wireds.efeitos;

import com.eu.habbo.habbohotel.items.Item;
import com.eu.habbo.habbohotel.items.interactions.InteractionMoodLight;
import com.eu.habbo.habbohotel.rooms.Room;
import com.eu.habbo.habbohotel.rooms.RoomMoodlightData;
import com.eu.habbo.habbohotel.rooms.RoomUnit;
import com.eu.habbo.habbohotel.users.HabboItem;
import com.eu.habbo.phbplugin.wireds.PHBWiredEffect;

import java.sql.ResultSet;
import java.sql.SQLException;

public class WiredEffectToggleMoodlight extends PHBWiredEffect
{
    public WiredEffectToggleMoodlight(ResultSet set, Item baseItem) throws SQLException
    {
        super(set, baseItem);
    }

    public WiredEffectToggleMoodlight(int id, int userId, Item item, String extradata, int limitedStack, int limitedSells)
    {
        super(id, userId, item, extradata, limitedStack, limitedSells);
    }

    @Override
    public boolean execute(RoomUnit roomUnit, Room room, Object[] stuff)
    {
        // findAny may return any enabled preset when several are enabled. When none is enabled,
        // the fixed fallback string is used.
        String dados = room.getMoodlightData().valueCollection().stream().filter(RoomMoodlightData::isEnabled).map(RoomMoodlightData::toString).findAny().orElse("2,1,2,#FF00FF,255");
        for (HabboItem luz : room.getRoomSpecialTypes().getItemsOfType(InteractionMoodLight.class))
        {
            // Only the first character changes: an extradata starting with "2" gets "1", anything
            // else gets "2", and the rest is dados from index 1. For example, with the fallback
            // and a current "2,…", the result is "1,1,2,#FF00FF,255".
            luz.setExtradata((luz.getExtradata().startsWith("2") ? "1" : "2") + dados.substring(1));
            luz.needsUpdate(true);
            room.updateItem(luz);
        }
        return true;
    }
}
