package com.eu.habbo.phbplugin.override_packets.incoming;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.rooms.Room;
import com.eu.habbo.habbohotel.users.Habbo;
import com.eu.habbo.habbohotel.users.HabboItem;
import com.eu.habbo.messages.ServerMessage;
import com.eu.habbo.messages.incoming.MessageHandler;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public abstract class OverrideHandler extends MessageHandler
{
    protected Habbo habbo()
    {
        return this.client.getHabbo();
    }

    protected Room room()
    {
        return this.habbo().getHabboInfo().getCurrentRoom();
    }

    protected HabboItem roomItem()
    {
        int id = this.packet.readInt();
        return this.room() == null ? null : this.room().getHabboItem(id);
    }

    /** Runs the query; a select gives every column of every row, in order. */
    protected static List<Object> sql(String query, Object... values)
    {
        List<Object> rows = new ArrayList<>();
        try (Connection connection = Emulator.getDatabase().getDataSource().getConnection();
             PreparedStatement statement = connection.prepareStatement(query))
        {
            for (int i = 0; i < values.length; i++)
            {
                statement.setObject(i + 1, values[i]);
            }
            if (statement.execute())
            {
                ResultSet set = statement.getResultSet();
                while (set.next())
                {
                    for (int i = 1; i <= set.getMetaData().getColumnCount(); i++)
                    {
                        rows.add(set.getObject(i));
                    }
                }
            }
        }
        catch (SQLException e)
        {
            Emulator.getLogging().logSQLException(e);
        }
        return rows;
    }

    protected void send(int header, Object... values)
    {
        ServerMessage message = new ServerMessage(header);
        for (Object value : values)
        {
            if (value instanceof Integer) message.appendInt((Integer) value);
            else if (value instanceof Boolean) message.appendInt((Boolean) value);
            else message.appendString(value == null ? "" : value.toString());
        }
        this.client.sendResponse(message);
    }
}
