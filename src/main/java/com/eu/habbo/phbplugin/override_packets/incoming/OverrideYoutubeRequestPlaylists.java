/*
 * Sends the item owner's saved YouTube videos as message 1112: the item id, the video count, then
 * the id, title and channel of each video, then an empty string.
 */
package com.eu.habbo.phbplugin.override_packets.incoming;

import com.eu.habbo.habbohotel.users.HabboItem;

import java.util.List;

import static com.eu.habbo.phbplugin.utils.BancoDeDados.sql;

public class OverrideYoutubeRequestPlaylists extends OverrideHandler
{
    @Override
    public void handle() throws Exception
    {
        HabboItem item = this.roomItem();
        if (item == null) return;

        List<Object> values = sql("SELECT video_id, video_titulo, video_canal FROM phbplugin_youtubetv WHERE user_id = ?", item.getUserId());
        // sql returns three values per row, so 6 values give a count of 2. The count is inserted
        // at 0 before the item id, which then goes in front of it.
        values.add(0, values.size() / 3);
        values.add(0, item.getId());
        values.add("");
        this.send(1112, values.toArray());
    }
}
