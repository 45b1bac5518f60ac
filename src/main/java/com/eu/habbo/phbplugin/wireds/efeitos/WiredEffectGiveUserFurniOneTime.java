/*
 * Calls Efeito.mobi with the id in texto at most once per user and per wired item. For each Habbo
 * h it first tries to add a row to phbplugin_wired_givefurni, and calls Efeito.mobi only when that
 * insert reports success. Because the guard lives in the database rather than in memory, it holds
 * across restarts. The constructors forward to PHBWiredEffect.
 */
package com.eu.habbo.phbplugin.wireds.efeitos;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.items.Item;
import com.eu.habbo.habbohotel.rooms.Room;
import com.eu.habbo.habbohotel.rooms.RoomUnit;
import com.eu.habbo.phbplugin.wireds.PHBWiredEffect;

import java.sql.ResultSet;
import java.sql.SQLException;

import static com.eu.habbo.phbplugin.utils.BancoDeDados.sql;

public class WiredEffectGiveUserFurniOneTime extends PHBWiredEffect
{
    public WiredEffectGiveUserFurniOneTime(ResultSet set, Item baseItem) throws SQLException
    {
        super(set, baseItem);
    }

    public WiredEffectGiveUserFurniOneTime(int id, int userId, Item item, String extradata, int limitedStack, int limitedSells)
    {
        super(id, userId, item, extradata, limitedStack, limitedSells);
    }

    @Override
    public boolean execute(RoomUnit roomUnit, Room room, Object[] stuff)
    {
        return Efeito.usuario(roomUnit, room, h ->
        {
            int id = Integer.parseInt(texto);
            // The INSERT ... SELECT ... WHERE NOT EXISTS adds a row only when none exists yet for
            // this user_id and wired_id. The user id and getId() are bound twice, once as values
            // and once for the check, so the parameter order must follow the placeholders.
            if (sql("INSERT INTO phbplugin_wired_givefurni (user_id, room_id, item_id, wired_id, timestamp) SELECT ?, ?, ?, ?, ? FROM DUAL WHERE NOT EXISTS (SELECT id FROM phbplugin_wired_givefurni WHERE user_id = ? AND wired_id = ?)",
                    h.getHabboInfo().getId(), room.getId(), id, getId(), Emulator.getIntUnixTimestamp(), h.getHabboInfo().getId(), getId()).contains(1))
            {
                // This line runs only when sql's result contains 1. A repeat trigger by the same
                // user on this wired inserts nothing and is skipped. The check ignores item_id and
                // room_id, so changing texto to another id gives that user nothing new from the
                // same wired.
                Efeito.mobi(h, id);
            }
        });
    }
}
