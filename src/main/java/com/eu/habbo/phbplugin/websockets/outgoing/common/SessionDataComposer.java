/*
 * Builds the "session_data" web message with the user's id, username, credits and look, each under
 * its own key.
 */
package com.eu.habbo.phbplugin.websockets.outgoing.common;

import com.eu.habbo.phbplugin.websockets.outgoing.OutgoingWebMessage;

public class SessionDataComposer extends OutgoingWebMessage
{
    public SessionDataComposer(int id, String username, int credits, String look)
    {
        super("session_data", "id", id, "username", username, "credits", credits, "look", look);
    }
}
