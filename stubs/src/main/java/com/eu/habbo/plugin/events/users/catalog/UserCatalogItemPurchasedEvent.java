// Stand-in of the host.
package com.eu.habbo.plugin.events.users.catalog;

import com.eu.habbo.habbohotel.catalog.*;
import com.eu.habbo.habbohotel.users.*;
import com.eu.habbo.plugin.events.users.*;
import gnu.trove.set.hash.*;
import java.util.*;

public class UserCatalogItemPurchasedEvent extends UserEvent {
    public CatalogItem catalogItem;
    public final THashSet<HabboItem> itemsList;

    /**
     * Totals and badges dropped here, unlike the host's event.
     */
    public UserCatalogItemPurchasedEvent(Habbo habbo, CatalogItem catalogItem, THashSet<HabboItem> itemsList, int totalCredits, int totalPoints, List<String> badges) {
        super(habbo);
        this.catalogItem = catalogItem;
        this.itemsList = itemsList;
    }
}
