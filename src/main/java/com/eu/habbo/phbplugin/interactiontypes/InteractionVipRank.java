/*
 * Single-use item that sets its owner's rank to the number stored in the base item's custom
 * params. It changes the in-memory rank, persists it to the users table, and consumes the item.
 * Subclasses override rank() to fix the target rank.
 */
package com.eu.habbo.phbplugin.interactiontypes;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.gameclients.GameClient;
import com.eu.habbo.habbohotel.items.Item;
import com.eu.habbo.habbohotel.rooms.Room;

import java.sql.ResultSet;
import java.sql.SQLException;

import static com.eu.habbo.phbplugin.utils.BancoDeDados.sql;

public class InteractionVipRank extends PHBInteraction
{
    public InteractionVipRank(ResultSet set, Item baseItem) throws SQLException
    {
        super(set, baseItem);
    }

    public InteractionVipRank(int id, int userId, Item item, String extradata, int limitedStack, int limitedSells)
    {
        super(id, userId, item, extradata, limitedStack, limitedSells);
    }

    /**
     * Throws NumberFormatException when the custom params are not an integer. That exception
     * leaves onClick before any change is made.
     */
    protected int rank()
    {
        return Integer.parseInt(getBaseItem().getCustomParams());
    }

    @Override
    public void onClick(GameClient client, Room room, Object[] objects) throws Exception
    {
        if (!dono(client))
            return;

        // Updates the online user's rank object so the change takes effect without a re-login.
        client.getHabbo().getHabboInfo().setRank(Emulator.getGameEnvironment().getPermissionsManager().getRank(rank()));
        // rank is quoted with backticks because RANK is a reserved word in recent MySQL versions.
        // getUserId equals the clicker here because dono was checked.
        sql("UPDATE users SET `rank` = ? WHERE id = ?", rank(), getUserId());
        gastar(room);
    }
}
