// Stand-in of the host.
package com.eu.habbo.habbohotel.items.interactions;

import com.eu.habbo.habbohotel.items.*;
import com.eu.habbo.habbohotel.users.*;
import java.sql.*;

public class InteractionMoodLight extends HabboItem {
    public InteractionMoodLight(ResultSet set, Item baseItem) throws SQLException { super(set, baseItem); }

    public InteractionMoodLight(int id, int userId, Item item, String extradata, int limitedStack, int limitedSells) {
        super(id, userId, item, extradata, limitedStack, limitedSells);
    }
}
