// Stand-in of the host.
package com.eu.habbo.habbohotel.catalog;

import com.eu.habbo.*;
import com.eu.habbo.habbohotel.items.*;
import com.eu.habbo.habbohotel.users.*;
import com.eu.habbo.plugin.events.users.catalog.*;
import gnu.trove.set.hash.*;
import java.sql.*;
import java.util.*;

/** Stand-in: an offer of the `catalog_items` table. */
public class CatalogItem {
    int id, credits, amount, limitedStack, limitedSells;
    String name;
    THashSet<Item> baseItems = new THashSet<>();

    public CatalogItem(ResultSet set) throws SQLException {
        id = set.getInt("id");
        name = set.getString("catalog_name");
        credits = set.getInt("cost_credits");
        amount = set.getInt("amount");
        limitedStack = set.getInt("limited_stack");
        limitedSells = set.getInt("limited_sells");
        for (String item : set.getString("item_ids").split(";")) baseItems.add(Emulator.getGameEnvironment().getItemManager().getItem(Integer.parseInt(item)));
    }

    public String getName() { return name; }
    public int getLimitedStack() { return limitedStack; }
    public boolean isLimited() { return limitedStack > 0; }
    public THashSet<Item> getBaseItems() { return baseItems; }

    /** Stand-in: the user pays and gets the items, a limited one with the next number; then the event fires. */
    public void purchase(Habbo habbo, int count) {
        count = isLimited() ? 1 : count;
        if (habbo.getHabboInfo().getCredits() < credits * count || isLimited() && limitedSells >= limitedStack) return;
        habbo.giveCredits(-credits * count);
        THashSet<HabboItem> items = new THashSet<>();
        for (int i = 0; i < count * amount; i++) {
            for (Item item : baseItems) {
                if (isLimited()) Emulator.getDatabase().sql("UPDATE catalog_items SET limited_sells = ? WHERE id = ?", ++limitedSells, id);
                items.add(Emulator.getGameEnvironment().getItemManager().createItem(habbo.getHabboInfo().getId(), item, limitedStack, limitedSells, ""));
            }
        }
        items.forEach(habbo::addFurniture);
        Emulator.getPluginManager().fireEvent(new UserCatalogItemPurchasedEvent(habbo, this, items, credits * count, 0, new ArrayList<>()));
    }
}
