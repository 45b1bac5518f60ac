// Stand-in of the host.
package com.eu.habbo.habbohotel.catalog;

import com.eu.habbo.habbohotel.items.*;
import gnu.trove.set.hash.*;

public class CatalogItem {
    String name;
    int limitedStack;
    THashSet<Item> baseItems;

    public CatalogItem(String name, int limitedStack, THashSet<Item> baseItems) {
        this.name = name;
        this.limitedStack = limitedStack;
        this.baseItems = baseItems;
    }

    public String getName() { return name; }
    public int getLimitedStack() { return limitedStack; }
    public boolean isLimited() { return limitedStack > 0; }
    public THashSet<Item> getBaseItems() { return baseItems; }
}
