/*
 * Removes one inventory item whose base item id equals texto from each Habbo h that Efeito.usuario
 * passes in. It scans the inventory, removes the first match from the user, deletes that item's
 * row from items, and stops. Users without a match are left untouched. The constructors forward to
 * PHBWiredEffect.
 */
package com.eu.habbo.phbplugin.wireds.efeitos;

import com.eu.habbo.habbohotel.items.Item;
import com.eu.habbo.habbohotel.rooms.Room;
import com.eu.habbo.habbohotel.rooms.RoomUnit;
import com.eu.habbo.habbohotel.users.HabboItem;
import com.eu.habbo.phbplugin.wireds.PHBWiredEffect;

import java.sql.ResultSet;
import java.sql.SQLException;

import static com.eu.habbo.phbplugin.utils.BancoDeDados.sql;

public class WiredEffectRemoveInventoryFurni extends PHBWiredEffect
{
    public WiredEffectRemoveInventoryFurni(ResultSet set, Item baseItem) throws SQLException
    {
        super(set, baseItem);
    }

    public WiredEffectRemoveInventoryFurni(int id, int userId, Item item, String extradata, int limitedStack, int limitedSells)
    {
        super(id, userId, item, extradata, limitedStack, limitedSells);
    }

    @Override
    public boolean execute(RoomUnit roomUnit, Room room, Object[] stuff)
    {
        return Efeito.usuario(roomUnit, room, h ->
        {
            int id = Integer.parseInt(texto);
            // Items are visited in the collection's own value order. When a user owns several
            // matches, this code does not fix which one goes.
            for (HabboItem item : h.getInventory().getItemsComponent().getItemsAsValueCollection())
            {
                if (item.getBaseItem().getId() == id)
                {
                    h.removeFurniture(item);
                    // The row is deleted by the item's own id, not by the base id, so only this
                    // single item's row is removed.
                    sql("DELETE FROM items WHERE id = ?", item.getId());
                    // Returning from the lambda ends the scan after the first match, so a user
                    // holding three copies loses exactly one per trigger.
                    return;
                }
            }
        });
    }
}
