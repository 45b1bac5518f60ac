// Stand-in of the host.
package com.zaxxer.hikari;

import java.sql.*;

public class HikariDataSource {
    String url;

    public HikariDataSource(String url) { this.url = url; }
    /**
     * Unlike HikariCP, which hands out pooled connections, this stub opens a new DriverManager
     * connection on every call.
     */
    public Connection getConnection() throws SQLException { return DriverManager.getConnection(url); }
}
