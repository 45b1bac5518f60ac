// Stand-in of the host.
package com.eu.habbo.database;

import com.eu.habbo.core.*;
import com.zaxxer.hikari.*;
import java.nio.file.*;
import java.sql.*;
import javax.sql.rowset.*;

/** Stand-in: MariaDB; makes the database and stubs/schema.sql's tables when absent. */
public class Database {
    HikariDataSource dataSource;

    public Database(ConfigurationManager config) {
        String url = "jdbc:mariadb://" + config.getValue("db.hostname") + ":" + config.getValue("db.port") + "/";
        String login = "?user=" + config.getValue("db.username") + "&password=" + config.getValue("db.password");
        dataSource = new HikariDataSource(url + login);
        sql("CREATE DATABASE IF NOT EXISTS `" + config.getValue("db.database") + "`");
        dataSource = new HikariDataSource(url + config.getValue("db.database") + login);
        try {
            for (String s : new String(Files.readAllBytes(Paths.get("stubs/schema.sql")), "UTF-8").split(";\\s*\n")) sql(s);
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    public HikariDataSource getDataSource() { return dataSource; }

    /** Stand-in only: runs a statement with ? values; gives its rows, or an insert's ids. */
    public CachedRowSet sql(String sql, Object... values) {
        try (Connection c = dataSource.getConnection(); PreparedStatement s = c.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS)) {
            for (int i = 0; i < values.length; i++) s.setObject(i + 1, values[i]);
            CachedRowSet rows = RowSetProvider.newFactory().createCachedRowSet();
            rows.populate(s.execute() ? s.getResultSet() : s.getGeneratedKeys());
            return rows;
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }
}
