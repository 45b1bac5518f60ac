// Stand-in of the host.
package com.eu.habbo.habbohotel.users.inventory;

import com.eu.habbo.habbohotel.users.*;
import gnu.trove.map.hash.*;
import gnu.trove.set.hash.*;

public class ItemsComponent {
    TIntObjectHashMap<HabboItem> items = new TIntObjectHashMap<>();

    public void addItem(HabboItem item) { items.put(item.getId(), item); }
    public HabboItem getHabboItem(int itemId) { return items.get(itemId); }
    public void removeHabboItem(HabboItem item) { items.remove(item.getId()); }
    public THashSet<HabboItem> getItemsAsValueCollection() { return new THashSet<>(items.valueCollection()); }
}
