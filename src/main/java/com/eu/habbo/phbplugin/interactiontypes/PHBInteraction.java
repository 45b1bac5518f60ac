package com.eu.habbo.phbplugin.interactiontypes;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.gameclients.GameClient;
import com.eu.habbo.habbohotel.items.Item;
import com.eu.habbo.habbohotel.items.interactions.InteractionDefault;
import com.eu.habbo.habbohotel.rooms.Room;
import com.eu.habbo.messages.outgoing.rooms.items.RemoveFloorItemComposer;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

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

    protected boolean dono(GameClient client)
    {
        return client.getHabbo().getHabboInfo().getId() == getUserId();
    }

    protected void gastar(Room room)
    {
        room.removeHabboItem(this);
        room.sendComposer(new RemoveFloorItemComposer(this).compose());
        sql("DELETE FROM items WHERE id = ?", getId());
    }

    protected static void sql(String query, Object... valores)
    {
        try (Connection connection = Emulator.getDatabase().getDataSource().getConnection(); PreparedStatement statement = connection.prepareStatement(query))
        {
            for (int i = 0; i < valores.length; i++)
            {
                statement.setObject(i + 1, valores[i]);
            }
            statement.execute();
        }
        catch (SQLException e)
        {
            Emulator.getLogging().logSQLException(e);
        }
    }
}
