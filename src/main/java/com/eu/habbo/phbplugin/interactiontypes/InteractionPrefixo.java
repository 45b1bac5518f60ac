/*
 * Prefix item: clicking it stores the item's custom params as the owner's prefix text.
 * PHBInteractionEstilo does the work, and this class selects the column.
 */
package com.eu.habbo.phbplugin.interactiontypes;

import com.eu.habbo.habbohotel.items.Item;

import java.sql.ResultSet;
import java.sql.SQLException;

public class InteractionPrefixo extends PHBInteractionEstilo
{
    public InteractionPrefixo(ResultSet set, Item baseItem) throws SQLException
    {
        super(set, baseItem);
    }

    public InteractionPrefixo(int id, int userId, Item item, String extradata, int limitedStack, int limitedSells)
    {
        super(id, userId, item, extradata, limitedStack, limitedSells);
    }

    /**
     * Also forms the text key phbplugin.interacoes.prefixo that is whispered after the change.
     */
    @Override
    protected String coluna()
    {
        return "prefixo";
    }
}
