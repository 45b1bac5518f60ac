/*
 * Turns a chest item into a one-time random prize for its owner. A click by anyone else is
 * ignored. One random prize row is drawn for the item's base furniture id. The prize is granted as
 * credits, duckets, currency type 5, a configured seasonal currency, or a new furniture item, and
 * the chest is then consumed through gastar.
 */
package com.eu.habbo.phbplugin.interactiontypes;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.gameclients.GameClient;
import com.eu.habbo.habbohotel.items.Item;
import com.eu.habbo.habbohotel.rooms.Room;
import com.eu.habbo.habbohotel.users.Habbo;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import static com.eu.habbo.phbplugin.utils.BancoDeDados.sql;

public class InteractionArcas extends PHBInteraction
{
    public InteractionArcas(ResultSet set, Item baseItem) throws SQLException
    {
        super(set, baseItem);
    }

    public InteractionArcas(int id, int userId, Item item, String extradata, int limitedStack, int limitedSells)
    {
        super(id, userId, item, extradata, limitedStack, limitedSells);
    }

    @Override
    public void onClick(GameClient client, Room room, Object[] objects) throws Exception
    {
        // Only the owner of the placed item can open it. Other clicks return without any effect.
        if (!dono(client))
            return;

        Habbo habbo = client.getHabbo();
        // Keyed by the base item id, so every chest of the same furniture type draws from the same
        // prize table. ORDER BY RAND() LIMIT 1 yields at most one row, flattened to [premio,
        // premio_tipo].
        List<Object> premio = sql("SELECT premio, premio_tipo FROM phbplugin_arcas WHERE item_id = ? ORDER BY RAND() LIMIT 1", getBaseItem().getId());
        // With no prize rows the chest is not consumed, so the owner can click again after prizes
        // are added.
        if (premio.isEmpty())
        {
            habbo.whisper(Emulator.getTexts().getValue("phbplugin.interacoes.arca.vazia"));
            return;
        }

        // Assumes premio comes back as an Integer. For the currency types it is an amount, and for
        // the default branch it is a base item id.
        int valor = (Integer) premio.get(0);
        switch ((String) premio.get(1))
        {
            case "moedas":
                habbo.giveCredits(valor);
                break;
            case "duckets":
                habbo.givePixels(valor);
                break;
            case "diamantes":
                // Currency type 5 is the same type that InteractionLoteria checks and charges.
                habbo.givePoints(5, valor);
                break;
            case "gotw":
                // The points type comes from the config key interaction.arca.seasonal.id, so the
                // seasonal currency can be changed without touching code.
                habbo.givePoints(Emulator.getConfig().getInt("interaction.arca.seasonal.id"), valor);
                break;
            default:
                // Any other premio_tipo is treated as furniture. valor is looked up as a base item
                // id, and a new item is created for the user with limited stack and sells of 0 and
                // empty extradata.
                habbo.addFurniture(Emulator.getGameEnvironment().getItemManager().createItem(habbo.getHabboInfo().getId(), Emulator.getGameEnvironment().getItemManager().getItem(valor), 0, 0, ""));
        }
        // Consumed only after the prize was granted. An exception from a cast or item creation
        // above leaves the chest in place.
        gastar(room);
    }
}
