// Stand-in of the host.
package com.eu.habbo.habbohotel.catalog.marketplace;

import com.eu.habbo.*;
import com.eu.habbo.habbohotel.gameclients.*;
import com.eu.habbo.habbohotel.users.*;
import com.eu.habbo.plugin.events.marketplace.*;
import gnu.trove.map.hash.*;

/** Stand-in: an offer's id is its item's. */
public class MarketPlace {
    static final TIntObjectHashMap<Object[]> offers = new TIntObjectHashMap<>();

    public static boolean sellItem(GameClient client, HabboItem item, int price) {
        client.getHabbo().getInventory().getItemsComponent().removeHabboItem(item);
        offers.put(item.getId(), new Object[]{item, client.getHabbo().getHabboInfo().getId(), price});
        return true;
    }

    public static void buyItem(int offerId, GameClient client) {
        Object[] offer = offers.get(offerId);
        if (offer == null) return;
        Habbo buyer = client.getHabbo(), seller = Emulator.getGameEnvironment().getHabboManager().getHabbo((Integer) offer[1]);
        int price = (Integer) offer[2];
        if (buyer.getHabboInfo().getCredits() < price) return;
        offers.remove(offerId);
        buyer.giveCredits(-price);
        ((HabboItem) offer[0]).setUserId(buyer.getHabboInfo().getId());
        Emulator.getDatabase().sql("UPDATE items SET user_id = ? WHERE id = ?", buyer.getHabboInfo().getId(), offerId);
        buyer.addFurniture((HabboItem) offer[0]);
        if (seller != null) seller.giveCredits(price);
        Emulator.getPluginManager().fireEvent(new MarketPlaceItemSoldEvent(seller, buyer, (HabboItem) offer[0], price));
    }
}
