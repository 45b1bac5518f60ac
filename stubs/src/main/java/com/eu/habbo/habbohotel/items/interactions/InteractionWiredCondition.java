// Stand-in of the host.
package com.eu.habbo.habbohotel.items.interactions;

import com.eu.habbo.habbohotel.items.*;
import com.eu.habbo.habbohotel.wired.*;
import com.eu.habbo.messages.*;
import java.sql.*;

public abstract class InteractionWiredCondition extends InteractionWired {
    public InteractionWiredCondition(ResultSet set, Item baseItem) throws SQLException { super(set, baseItem); }

    public InteractionWiredCondition(int id, int userId, Item item, String extradata, int limitedStack, int limitedSells) {
        super(id, userId, item, extradata, limitedStack, limitedSells);
    }

    public abstract WiredConditionType getType();
    public abstract boolean saveData(ClientMessage packet);
}
