// Stand-in of the host.
package com.eu.habbo.habbohotel.items;

import com.eu.habbo.habbohotel.users.*;

public class ItemInteraction {
    String name;
    Class<? extends HabboItem> type;

    public ItemInteraction(String name, Class<? extends HabboItem> type) { this.name = name; this.type = type; }

    public Class<? extends HabboItem> getType() { return type; }
    public String getName() { return name; }
}
