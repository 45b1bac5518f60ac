package com.eu.habbo.phbplugin.interactiontypes;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.gameclients.GameClient;
import com.eu.habbo.habbohotel.items.Item;
import com.eu.habbo.habbohotel.items.interactions.InteractionDefault;
import com.eu.habbo.habbohotel.rooms.Room;
import com.eu.habbo.phbplugin.websockets.PHBWebSocket;
import com.eu.habbo.phbplugin.websockets.outgoing.common.YoutubeTVComposer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class InteractionAlternativeYoutubeTV extends InteractionDefault
{
    public InteractionAlternativeYoutubeTV(ResultSet set, Item baseItem) throws SQLException
    {
        super(set, baseItem);
    }

    public InteractionAlternativeYoutubeTV(int id, int userId, Item item, String extradata, int limitedStack, int limitedSells)
    {
        super(id, userId, item, extradata, limitedStack, limitedSells);
    }

    @Override
    public void onClick(GameClient client, Room room, Object[] objects) throws Exception
    {
        JsonArray videos = new JsonArray();
        try (Connection connection = Emulator.getDatabase().getDataSource().getConnection(); PreparedStatement statement = connection.prepareStatement("SELECT * FROM phbplugin_youtubetv WHERE user_id = ?"))
        {
            statement.setInt(1, getUserId());
            try (ResultSet set = statement.executeQuery())
            {
                while (set.next())
                {
                    JsonObject video = new JsonObject();
                    video.addProperty("id", set.getString("video_id"));
                    video.addProperty("titulo", set.getString("video_titulo"));
                    video.addProperty("canal", set.getString("video_canal"));
                    videos.add(video);
                }
            }
        }
        PHBWebSocket.sendWSForUser(new YoutubeTVComposer(videos), client.getHabbo());
    }
}
