/*
 * Builds the "update_credits" web message with the credit amount under "credits".
 */
package com.eu.habbo.phbplugin.websockets.outgoing.common;

import com.eu.habbo.phbplugin.websockets.outgoing.OutgoingWebMessage;

public class UpdateCreditsComposer extends OutgoingWebMessage
{
    public UpdateCreditsComposer(int credits)
    {
        super("update_credits", "credits", credits);
    }
}
