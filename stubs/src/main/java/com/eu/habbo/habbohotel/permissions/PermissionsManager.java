// Stand-in of the host.
package com.eu.habbo.habbohotel.permissions;

import com.eu.habbo.*;
import gnu.trove.map.hash.*;
import java.sql.*;

public class PermissionsManager {
    TIntObjectHashMap<Rank> ranks = new TIntObjectHashMap<>();

    public void reload() {
        try {
            ResultSet set = Emulator.getDatabase().sql("SELECT * FROM permissions");
            while (set.next()) ranks.put(set.getInt("id"), new Rank(set));
        } catch (SQLException e) {
            Emulator.getLogging().logSQLException(e);
        }
    }

    public Rank getRank(int rankId) { return ranks.get(rankId); }
}
