/*
 * Builds the "iframe" web message with the given link under "link".
 */
package com.eu.habbo.phbplugin.websockets.outgoing.common;

import com.eu.habbo.phbplugin.websockets.outgoing.OutgoingWebMessage;

public class IframeComposer extends OutgoingWebMessage
{
    public IframeComposer(String link)
    {
        super("iframe", "link", link);
    }
}
