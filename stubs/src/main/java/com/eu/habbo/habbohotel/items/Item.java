// Stand-in of the host.
package com.eu.habbo.habbohotel.items;

import com.eu.habbo.*;
import java.sql.*;

public class Item {
    int id, spriteId, stateCount;
    String name, fullName, customParams;
    ItemInteraction interactionType;

    public Item(ResultSet set) throws SQLException {
        id = set.getInt("id");
        spriteId = set.getInt("sprite_id");
        name = set.getString("item_name");
        fullName = set.getString("public_name");
        customParams = set.getString("customparams");
        stateCount = set.getInt("interaction_modes_count");
        interactionType = Emulator.getGameEnvironment().getItemManager().getItemInteraction(set.getString("interaction_type"));
    }

    public int getId() { return id; }
    public int getSpriteId() { return spriteId; }
    public String getName() { return name; }
    public String getFullName() { return fullName; }
    public int getStateCount() { return stateCount; }
    public String getCustomParams() { return customParams; }
    public ItemInteraction getInteractionType() { return interactionType; }
}
