// Stand-in of the host.
package com.eu.habbo.habbohotel.items.interactions;

import com.eu.habbo.habbohotel.gameclients.*;
import com.eu.habbo.habbohotel.items.*;
import com.eu.habbo.habbohotel.wired.*;
import com.eu.habbo.messages.*;
import com.eu.habbo.messages.incoming.wired.*;
import java.sql.*;

public abstract class InteractionWiredEffect extends InteractionWired {
    int delay;

    public InteractionWiredEffect(ResultSet set, Item baseItem) throws SQLException { super(set, baseItem); }

    public InteractionWiredEffect(int id, int userId, Item item, String extradata, int limitedStack, int limitedSells) {
        super(id, userId, item, extradata, limitedStack, limitedSells);
    }

    public abstract boolean saveData(ClientMessage packet, GameClient gameClient) throws WiredSaveException;
    public abstract WiredEffectType getType();
    public int getDelay() { return delay; }
    protected void setDelay(int value) { delay = value; }
}
