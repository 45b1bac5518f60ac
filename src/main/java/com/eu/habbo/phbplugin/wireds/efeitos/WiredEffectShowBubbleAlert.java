/*
 * Shows texto to each Habbo h from Efeito.usuario as a bubble alert. For every user it builds a
 * map with the display, image and message keys, taking the image from the config key
 * phbplugin.wired.showbubble.image_url. It then sends the map in a BubbleAlertComposer under the
 * key "wired". The constructors forward to PHBWiredEffect.
 */
package com.eu.habbo.phbplugin.wireds.efeitos;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.items.Item;
import com.eu.habbo.habbohotel.rooms.Room;
import com.eu.habbo.habbohotel.rooms.RoomUnit;
import com.eu.habbo.messages.outgoing.generic.alerts.BubbleAlertComposer;
import com.eu.habbo.phbplugin.wireds.PHBWiredEffect;
import gnu.trove.map.hash.THashMap;

import java.sql.ResultSet;
import java.sql.SQLException;

public class WiredEffectShowBubbleAlert extends PHBWiredEffect
{
    public WiredEffectShowBubbleAlert(ResultSet set, Item baseItem) throws SQLException
    {
        super(set, baseItem);
    }

    public WiredEffectShowBubbleAlert(int id, int userId, Item item, String extradata, int limitedStack, int limitedSells)
    {
        super(id, userId, item, extradata, limitedStack, limitedSells);
    }

    @Override
    public boolean execute(RoomUnit roomUnit, Room room, Object[] stuff)
    {
        return Efeito.usuario(roomUnit, room, h ->
        {
            // A new map is built on each trigger, so the image value is re-read from the config
            // every time and no map is shared between users or runs.
            THashMap<String, String> keys = new THashMap<>();
            keys.put("display", "BUBBLE");
            keys.put("image", Emulator.getConfig().getValue("phbplugin.wired.showbubble.image_url"));
            keys.put("message", texto);
            h.getClient().sendResponse(new BubbleAlertComposer("wired", keys));
        });
    }
}
