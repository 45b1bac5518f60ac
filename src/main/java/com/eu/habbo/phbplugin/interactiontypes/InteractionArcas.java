package com.eu.habbo.phbplugin.interactiontypes;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.gameclients.GameClient;
import com.eu.habbo.habbohotel.items.Item;
import com.eu.habbo.habbohotel.rooms.Room;
import com.eu.habbo.habbohotel.users.Habbo;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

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
        if (!dono(client))
            return;

        Habbo habbo = client.getHabbo();
        try (Connection connection = Emulator.getDatabase().getDataSource().getConnection(); PreparedStatement statement = connection.prepareStatement("SELECT * FROM phbplugin_arcas WHERE item_id = ? ORDER BY RAND() LIMIT 1"))
        {
            statement.setInt(1, getBaseItem().getId());
            try (ResultSet set = statement.executeQuery())
            {
                if (!set.next())
                {
                    habbo.whisper(Emulator.getTexts().getValue("phbplugin.interacoes.arca.vazia"));
                    return;
                }

                int premio = set.getInt("premio");
                switch (set.getString("premio_tipo"))
                {
                    case "moedas":
                        habbo.giveCredits(premio);
                        break;
                    case "duckets":
                        habbo.givePixels(premio);
                        break;
                    case "diamantes":
                        habbo.givePoints(5, premio);
                        break;
                    case "gotw":
                        habbo.givePoints(Emulator.getConfig().getInt("interaction.arca.seasonal.id"), premio);
                        break;
                    default:
                        habbo.addFurniture(Emulator.getGameEnvironment().getItemManager().createItem(habbo.getHabboInfo().getId(), Emulator.getGameEnvironment().getItemManager().getItem(premio), 0, 0, ""));
                }
                gastar(room);
            }
        }
    }
}
