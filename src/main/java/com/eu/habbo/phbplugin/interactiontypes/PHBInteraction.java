/*
 * Base class for the plugin's owner-only, single-use items. Subclasses call dono before acting, so
 * clicks by non-owners do nothing. They call gastar afterwards to remove the item from the room,
 * the clients and the database.
 */
package com.eu.habbo.phbplugin.interactiontypes;

import com.eu.habbo.habbohotel.gameclients.GameClient;
import com.eu.habbo.habbohotel.items.Item;
import com.eu.habbo.habbohotel.items.interactions.InteractionDefault;
import com.eu.habbo.habbohotel.rooms.Room;
import com.eu.habbo.messages.outgoing.rooms.items.RemoveFloorItemComposer;

import java.sql.ResultSet;
import java.sql.SQLException;

import static com.eu.habbo.phbplugin.utils.BancoDeDados.sql;

public class PHBInteraction extends InteractionDefault
{
    public PHBInteraction(ResultSet set, Item baseItem) throws SQLException
    {
        super(set, baseItem);
    }

    public PHBInteraction(int id, int userId, Item item, String extradata, int limitedStack, int limitedSells)
    {
        super(id, userId, item, extradata, limitedStack, limitedSells);
    }

    /**
     * Compares the clicker's user id with the placed item's owner id.
     */
    protected boolean dono(GameClient client)
    {
        return client.getHabbo().getHabboInfo().getId() == getUserId();
    }

    /**
     * Runs in order: drops the item from the room's state, tells every client in the room to
     * remove it, then deletes its row, so it cannot be used again or reappear after a reload.
     */
    protected void gastar(Room room)
    {
        room.removeHabboItem(this);
        room.sendComposer(new RemoveFloorItemComposer(this).compose());
        sql("DELETE FROM items WHERE id = ?", getId());
    }

}
