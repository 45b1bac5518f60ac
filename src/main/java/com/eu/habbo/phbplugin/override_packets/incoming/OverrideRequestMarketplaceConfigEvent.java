/*
 * Answers the marketplace configuration request with a fixed set of values, taking only the
 * maximum price from the config key phbplugin.feiralivre.limite.
 */
package com.eu.habbo.phbplugin.override_packets.incoming;

import com.eu.habbo.Emulator;

public class OverrideRequestMarketplaceConfigEvent extends OverrideHandler
{
    @Override
    public void handle() throws Exception
    {
        // enabled, commission, token price, tokens, min price, max price, offer hours, days of the average
        this.send(1823, true, 1, 10, 5, 1, Emulator.getConfig().getInt("phbplugin.feiralivre.limite"), 48, 7);
    }
}
