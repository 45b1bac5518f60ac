/*
 * Lists an inventory item on the marketplace. It first checks the price against the configured cap
 * and, when only-limited mode is on, checks that the item is limited.
 */
package com.eu.habbo.phbplugin.override_packets.incoming.marketplace;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.catalog.marketplace.MarketPlace;
import com.eu.habbo.habbohotel.users.HabboItem;
import com.eu.habbo.messages.incoming.MessageHandler;
import com.eu.habbo.messages.outgoing.catalog.marketplace.MarketplaceItemPostedComposer;

public class OverrideSellItemEvent extends MessageHandler
{
    @Override
    public void handle() throws Exception
    {
        int price = this.packet.readInt();
        // The second int is read only to reach the item id that follows it.
        this.packet.readInt();
        HabboItem item = this.client.getHabbo().getInventory().getItemsComponent().getHabboItem(this.packet.readInt());
        // A missing item or a negative price ends the request with no reply at all.
        if (item == null || price < 0) return;

        int limite = Emulator.getConfig().getInt("phbplugin.feiralivre.limite");
        // The cap is inclusive: with limite 5000, a price of 5000 passes and 5001 gets the alert,
        // with %limite% replaced by 5000.
        if (price > limite)
        {
            this.client.getHabbo().alert(Emulator.getTexts().getValue("phbplugin.feiralivre.limite.erro").replace("%limite%", limite + ""));
        }
        else if (!item.isLimited() && Emulator.getConfig().getInt("phbplugin.feiralivre.somenteltd.enabled") == 1)
        {
            this.client.getHabbo().alert(Emulator.getTexts().getValue("phbplugin.feiralivre.somenteltd.erro"));
        }
        else
        {
            // Sends 1 when sellItem reports success and 2 when it does not.
            this.client.sendResponse(new MarketplaceItemPostedComposer(MarketPlace.sellItem(this.client, item, price) ? 1 : 2));
        }
    }
}
