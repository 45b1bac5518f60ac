// Stand-in of the host.
package com.eu.habbo.habbohotel.items;

import com.eu.habbo.*;
import java.sql.*;

public class Item {
    int id, stateCount;
    String name, fullName, customParams;
    ItemInteraction interactionType;

    public Item(ResultSet set) throws SQLException {
        id = set.getInt("id");
        name = set.getString("item_name");
        fullName = set.getString("public_name");
        customParams = set.getString("customparams");
        stateCount = set.getInt("interaction_modes_count");
        interactionType = Emulator.getGameEnvironment().getItemManager().getItemInteraction(set.getString("interaction_type"));
    }

    public int getId() { return id; }
    public String getName() { return name; }
    public String getFullName() { return fullName; }
    public int getStateCount() { return stateCount; }
    public String getCustomParams() { return customParams; }
    public ItemInteraction getInteractionType() { return interactionType; }
}
