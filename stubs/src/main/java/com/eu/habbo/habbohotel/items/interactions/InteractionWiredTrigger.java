// Stand-in of the host.
package com.eu.habbo.habbohotel.items.interactions;

import com.eu.habbo.habbohotel.items.*;
import com.eu.habbo.habbohotel.wired.*;
import com.eu.habbo.messages.*;
import java.sql.*;

public abstract class InteractionWiredTrigger extends InteractionWired {
    protected InteractionWiredTrigger(ResultSet set, Item baseItem) throws SQLException { super(set, baseItem); }

    protected InteractionWiredTrigger(int id, int userId, Item item, String extradata, int limitedStack, int limitedSells) {
        super(id, userId, item, extradata, limitedStack, limitedSells);
    }

    public abstract WiredTriggerType getType();
    public abstract boolean saveData(ClientMessage packet);
}
