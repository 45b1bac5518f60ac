/*
 * Variant of the VIP rank item that always sets its owner back to rank 1, whatever the item's
 * custom params hold.
 */
package com.eu.habbo.phbplugin.interactiontypes;

import com.eu.habbo.habbohotel.items.Item;

import java.sql.ResultSet;
import java.sql.SQLException;

public class InteractionVipRankRemover extends InteractionVipRank
{
    public InteractionVipRankRemover(ResultSet set, Item baseItem) throws SQLException
    {
        super(set, baseItem);
    }

    public InteractionVipRankRemover(int id, int userId, Item item, String extradata, int limitedStack, int limitedSells)
    {
        super(id, userId, item, extradata, limitedStack, limitedSells);
    }

    /**
     * Fixed at 1, so the custom params are never parsed for this item.
     */
    @Override
    protected int rank()
    {
        return 1;
    }
}
