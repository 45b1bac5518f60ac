/*
 * Builds the "open_link" web message with the given link under "link".
 */
package com.eu.habbo.phbplugin.websockets.outgoing.common;

import com.eu.habbo.phbplugin.websockets.outgoing.OutgoingWebMessage;

public class OpenLinkComposer extends OutgoingWebMessage
{
    public OpenLinkComposer(String link)
    {
        super("open_link", "link", link);
    }
}
