/*
 * Lottery item that charges the clicker a configured number of currency-type-5 points for each
 * entry. Each entry is recorded as a row with the user id and a Unix timestamp. There is no owner
 * check and the item is not consumed, so every click by any user with enough balance buys one more
 * entry.
 */
package com.eu.habbo.phbplugin.interactiontypes;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.gameclients.GameClient;
import com.eu.habbo.habbohotel.items.Item;
import com.eu.habbo.habbohotel.rooms.Room;

import java.sql.ResultSet;
import java.sql.SQLException;

import static com.eu.habbo.phbplugin.utils.BancoDeDados.sql;

public class InteractionLoteria extends PHBInteraction
{
    public InteractionLoteria(ResultSet set, Item baseItem) throws SQLException
    {
        super(set, baseItem);
    }

    public InteractionLoteria(int id, int userId, Item item, String extradata, int limitedStack, int limitedSells)
    {
        super(id, userId, item, extradata, limitedStack, limitedSells);
    }

    @Override
    public void onClick(GameClient client, Room room, Object[] objects) throws Exception
    {
        // Read from config on every click, so a change to commands.option.loteria_valor_diamantes
        // applies at the next click.
        int valor = Emulator.getConfig().getInt("commands.option.loteria_valor_diamantes");
        // A balance exactly equal to the price passes. For example, a price of 10 with a balance
        // of 10 is allowed.
        if (client.getHabbo().getHabboInfo().getCurrencyAmount(5) < valor)
        {
            client.getHabbo().whisper(Emulator.getTexts().getValue("phbplugin.interacoes.loteria.diamantes").replace("%valor%", String.valueOf(valor)));
            return;
        }

        // The charge is made by granting a negative amount of the same currency type.
        client.getHabbo().givePoints(5, -valor);
        // Uses the clicker's id, not the item owner's.
        sql("INSERT INTO users_loteria (user_id, timestamp) VALUES (?, ?)", client.getHabbo().getHabboInfo().getId(), Emulator.getIntUnixTimestamp());
    }
}
