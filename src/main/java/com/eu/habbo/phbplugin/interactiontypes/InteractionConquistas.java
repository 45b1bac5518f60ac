/*
 * A single-use item that progresses one achievement for its owner and then removes itself. The
 * achievement name is taken from the base item's custom params, so one interaction class serves
 * any achievement.
 */
package com.eu.habbo.phbplugin.interactiontypes;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.achievements.AchievementManager;
import com.eu.habbo.habbohotel.gameclients.GameClient;
import com.eu.habbo.habbohotel.items.Item;
import com.eu.habbo.habbohotel.rooms.Room;

import java.sql.ResultSet;
import java.sql.SQLException;

public class InteractionConquistas extends PHBInteraction
{
    public InteractionConquistas(ResultSet set, Item baseItem) throws SQLException
    {
        super(set, baseItem);
    }

    public InteractionConquistas(int id, int userId, Item item, String extradata, int limitedStack, int limitedSells)
    {
        super(id, userId, item, extradata, limitedStack, limitedSells);
    }

    @Override
    public void onClick(GameClient client, Room room, Object[] objects) throws Exception
    {
        if (!dono(client))
            return;

        // getCustomParams must name an existing achievement for the lookup to find it.
        AchievementManager.progressAchievement(client.getHabbo(), Emulator.getGameEnvironment().getAchievementManager().getAchievement(getBaseItem().getCustomParams()));
        // Removed from the room and the database after the progress call.
        gastar(room);
    }
}
