/*
 * Builds the "mencao" web message with its three arguments under "mensagem", "remetente" and
 * "room_id".
 */
package com.eu.habbo.phbplugin.websockets.outgoing.common;

import com.eu.habbo.phbplugin.websockets.outgoing.OutgoingWebMessage;

public class MencaoComposer extends OutgoingWebMessage
{
    public MencaoComposer(String mensagem, String remetente, int roomId)
    {
        super("mencao", "mensagem", mensagem, "remetente", remetente, "room_id", roomId);
    }
}
