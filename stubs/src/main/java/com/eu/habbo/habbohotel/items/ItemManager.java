// Stand-in of the host.
package com.eu.habbo.habbohotel.items;

import com.eu.habbo.*;
import com.eu.habbo.habbohotel.items.interactions.*;
import com.eu.habbo.habbohotel.users.*;
import gnu.trove.map.hash.*;
import java.sql.*;

public class ItemManager {
    THashMap<String, ItemInteraction> interactions = new THashMap<>();
    TIntObjectHashMap<Item> items = new TIntObjectHashMap<>();

    /** Stand-in: the host's own interactions that the plug-in uses. */
    public ItemManager() {
        addItemInteraction(new ItemInteraction("colorwheel", InteractionColorWheel.class));
        addItemInteraction(new ItemInteraction("dice", InteractionDice.class));
        addItemInteraction(new ItemInteraction("dimmer", InteractionMoodLight.class));
    }

    public void addItemInteraction(ItemInteraction itemInteraction) { interactions.put(itemInteraction.getName(), itemInteraction); }
    public ItemInteraction getItemInteraction(String type) { return interactions.getOrDefault(type, new ItemInteraction("default", InteractionDefault.class)); }

    /** Stand-in. */
    public void loadItems() throws SQLException {
        ResultSet set = Emulator.getDatabase().sql("SELECT * FROM items_base");
        while (set.next()) items.put(set.getInt("id"), new Item(set));
    }

    public Item getItem(int itemId) { return items.get(itemId); }

    /** Stand-in: the item of an `items` row, by its base item's interaction. */
    public HabboItem loadHabboItem(ResultSet set) throws Exception {
        Item base = getItem(set.getInt("item_id"));
        return base.getInteractionType().getType().getConstructor(ResultSet.class, Item.class).newInstance(set, base);
    }

    public HabboItem createItem(int habboId, Item item, int limitedStack, int limitedSells, String extraData) {
        ResultSet id = Emulator.getDatabase().sql("INSERT INTO items (user_id, item_id, extra_data, limited_data) VALUES (?, ?, ?, ?)", habboId, item.getId(), extraData, limitedSells + ":" + limitedStack);
        try {
            id.next();
            return item.getInteractionType().getType().getConstructor(int.class, int.class, Item.class, String.class, int.class, int.class)
                    .newInstance(id.getInt(1), habboId, item, extraData, limitedStack, limitedSells);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
