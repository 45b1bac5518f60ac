/*
 * Template for items that store the base item's custom params into one column of the owner's user
 * row. The owner check, the cache write, the database update, consumption and the confirmation
 * whisper are shared here. Subclasses supply only coluna(), which picks the cache key, the column
 * and the text key together.
 */
package com.eu.habbo.phbplugin.interactiontypes;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.gameclients.GameClient;
import com.eu.habbo.habbohotel.items.Item;
import com.eu.habbo.habbohotel.rooms.Room;

import java.sql.ResultSet;
import java.sql.SQLException;

import static com.eu.habbo.phbplugin.utils.BancoDeDados.sql;

public abstract class PHBInteractionEstilo extends PHBInteraction
{
    public PHBInteractionEstilo(ResultSet set, Item baseItem) throws SQLException
    {
        super(set, baseItem);
    }

    public PHBInteractionEstilo(int id, int userId, Item item, String extradata, int limitedStack, int limitedSells)
    {
        super(id, userId, item, extradata, limitedStack, limitedSells);
    }

    /**
     * The returned name is concatenated into the SQL, so it must be a fixed column name. A
     * matching phbplugin.interacoes.<name> text must also exist.
     */
    protected abstract String coluna();

    @Override
    public void onClick(GameClient client, Room room, Object[] objects) throws Exception
    {
        if (!dono(client))
            return;

        String valor = getBaseItem().getCustomParams();
        // Writes to the stats cache so the new value is visible immediately, without reloading
        // from the database.
        client.getHabbo().getHabboStats().cache.put(coluna(), valor);
        sql("UPDATE users SET " + coluna() + " = ? WHERE id = ?", valor, getUserId());
        gastar(room);
        // Whispered after gastar, so the confirmation appears after the item has been removed.
        client.getHabbo().whisper(Emulator.getTexts().getValue("phbplugin.interacoes." + coluna()));
    }
}
