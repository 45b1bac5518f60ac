/*
 * Single-use item that lets its owner change their name once. It sets the name-change flag,
 * resends the user data so the client knows, and then removes the item.
 */
package com.eu.habbo.phbplugin.interactiontypes;

import com.eu.habbo.habbohotel.gameclients.GameClient;
import com.eu.habbo.habbohotel.items.Item;
import com.eu.habbo.habbohotel.rooms.Room;
import com.eu.habbo.messages.outgoing.users.UserDataComposer;

import java.sql.ResultSet;
import java.sql.SQLException;

public class InteractionTrocaDeNome extends PHBInteraction
{
    public InteractionTrocaDeNome(ResultSet set, Item baseItem) throws SQLException
    {
        super(set, baseItem);
    }

    public InteractionTrocaDeNome(int id, int userId, Item item, String extradata, int limitedStack, int limitedSells)
    {
        super(id, userId, item, extradata, limitedStack, limitedSells);
    }

    @Override
    public void onClick(GameClient client, Room room, Object[] objects) throws Exception
    {
        if (!dono(client))
            return;

        // Only sets the permission flag. The rename itself happens through the client's normal
        // name-change flow.
        client.getHabbo().getHabboStats().allowNameChange = true;
        // Without this resend the client would not learn that a name change is now allowed until
        // its user data is next sent.
        client.sendResponse(new UserDataComposer(client.getHabbo()));
        gastar(room);
    }
}
