/*
 * Builds the "youtube_tv" web message, with the given videos under "videos" as a JSON array.
 */
package com.eu.habbo.phbplugin.websockets.outgoing.common;

import com.eu.habbo.phbplugin.websockets.outgoing.OutgoingWebMessage;
import com.google.gson.JsonArray;

public class YoutubeTVComposer extends OutgoingWebMessage
{
    public YoutubeTVComposer(JsonArray videos)
    {
        super("youtube_tv", "videos", videos);
    }
}
