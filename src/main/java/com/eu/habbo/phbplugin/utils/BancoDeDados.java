/*
 * Runs one parameterised statement on a connection from the emulator's data source and returns its
 * results as one flat list.
 */
package com.eu.habbo.phbplugin.utils;

import com.eu.habbo.Emulator;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class BancoDeDados
{
    /**
     * Runs the query with its values. A select gives every column of every row, in order; any
     * other statement gives the count of rows it changed. An SQL error is logged and gives nothing.
     */
    public static List<Object> sql(String query, Object... valores)
    {
        List<Object> linhas = new ArrayList<>();
        // Try-with-resources closes the statement and the connection on every path. Under JDBC,
        // closing the statement also closes its result set.
        try (Connection connection = Emulator.getDatabase().getDataSource().getConnection();
             PreparedStatement statement = connection.prepareStatement(query))
        {
            for (int i = 0; i < valores.length; i++)
            {
                // JDBC parameters are 1-based: sql("... WHERE a = ? AND b = ?", 5, "x") binds 5 to
                // the first placeholder.
                statement.setObject(i + 1, valores[i]);
            }
            if (!statement.execute())
            {
                linhas.add(statement.getUpdateCount());
                return linhas;
            }
            ResultSet set = statement.getResultSet();
            while (set.next())
            {
                // Rows are not separated, so callers split the list by column count. For example,
                // 2 rows of 3 columns give 6 entries, and NULL columns appear as null.
                for (int i = 1; i <= set.getMetaData().getColumnCount(); i++)
                {
                    linhas.add(set.getObject(i));
                }
            }
        }
        catch (SQLException e)
        {
            Emulator.getLogging().logSQLException(e);
        }
        return linhas;
    }
}
