/*
 * Shows a furniture owner's saved video list when the item is clicked. It queries the video rows
 * stored for the item's owner, builds a JSON array of id/titulo/canal objects, and sends it over
 * the plugin websocket to the user who clicked. Anyone who clicks sees the owner's list, not their
 * own.
 */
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

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import static com.eu.habbo.phbplugin.utils.BancoDeDados.sql;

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
        // Starts empty, so an owner with no rows still receives an empty array.
        JsonArray videos = new JsonArray();
        // The sql helper here returns the row values flattened into one list, three entries per
        // row in the order of the SELECT columns.
        List<Object> valores = sql("SELECT video_id, video_titulo, video_canal FROM phbplugin_youtubetv WHERE user_id = ?", getUserId());
        // Steps by 3 to walk one row at a time. With two rows the list holds 6 values and i takes
        // 0 and 3. The casts to String assume each column value comes back as a String.
        for (int i = 0; i < valores.size(); i += 3)
        {
            JsonObject video = new JsonObject();
            video.addProperty("id", (String) valores.get(i));
            video.addProperty("titulo", (String) valores.get(i + 1));
            video.addProperty("canal", (String) valores.get(i + 2));
            videos.add(video);
        }
        // Sent only to the clicking user's websocket, not to the whole room.
        PHBWebSocket.sendWSForUser(new YoutubeTVComposer(videos), client.getHabbo());
    }
}
