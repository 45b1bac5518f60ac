/*
 * Passes the one int in the packet, together with the calling client, to MarketPlace.buyItem and
 * does nothing else itself.
 */
package com.eu.habbo.phbplugin.override_packets.incoming.marketplace;

import com.eu.habbo.habbohotel.catalog.marketplace.MarketPlace;
import com.eu.habbo.messages.incoming.MessageHandler;

public class OverrideBuyItemEvent extends MessageHandler
{
    @Override
    public void handle() throws Exception
    {
        MarketPlace.buyItem(this.packet.readInt(), this.client);
    }
}
