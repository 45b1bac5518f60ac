// Stand-in of the host.
package com.eu.habbo.habbohotel.items.interactions;

import com.eu.habbo.habbohotel.items.*;
import com.eu.habbo.habbohotel.users.*;
import java.sql.*;

public class InteractionDefault extends HabboItem {
    public InteractionDefault(ResultSet set, Item baseItem) throws SQLException { super(set, baseItem); }

    public InteractionDefault(int id, int userId, Item item, String extradata, int limitedStack, int limitedSells) {
        super(id, userId, item, extradata, limitedStack, limitedSells);
    }
}
