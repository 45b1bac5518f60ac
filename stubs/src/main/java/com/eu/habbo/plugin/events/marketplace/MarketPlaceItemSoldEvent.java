// Stand-in of the host.
package com.eu.habbo.plugin.events.marketplace;

import com.eu.habbo.habbohotel.users.*;
import com.eu.habbo.plugin.*;

public class MarketPlaceItemSoldEvent extends Event {
    public final Habbo seller;
    public final Habbo purchaser;
    public final HabboItem item;

    /**
     * Price dropped here, unlike the host.
     */
    public MarketPlaceItemSoldEvent(Habbo seller, Habbo purchaser, HabboItem item, int price) {
        this.seller = seller;
        this.purchaser = purchaser;
        this.item = item;
    }
}
