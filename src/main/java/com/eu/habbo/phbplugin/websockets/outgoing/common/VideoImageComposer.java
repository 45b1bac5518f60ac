/*
 * Builds the "video_image" web message with the given link under "link".
 */
package com.eu.habbo.phbplugin.websockets.outgoing.common;

import com.eu.habbo.phbplugin.websockets.outgoing.OutgoingWebMessage;

public class VideoImageComposer extends OutgoingWebMessage
{
    public VideoImageComposer(String link)
    {
        super("video_image", "link", link);
    }
}
