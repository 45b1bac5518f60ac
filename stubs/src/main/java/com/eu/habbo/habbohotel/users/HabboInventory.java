// Stand-in of the host.
package com.eu.habbo.habbohotel.users;

import com.eu.habbo.habbohotel.users.inventory.*;

public class HabboInventory {
    BadgesComponent badgesComponent = new BadgesComponent();
    ItemsComponent itemsComponent = new ItemsComponent();

    public BadgesComponent getBadgesComponent() { return badgesComponent; }
    public ItemsComponent getItemsComponent() { return itemsComponent; }
}
