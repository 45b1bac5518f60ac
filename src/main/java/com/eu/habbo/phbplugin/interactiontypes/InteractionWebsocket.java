/*
 * Furniture that, when clicked, sends the base item's custom params as a link to the clicking
 * user's websocket. No ownership check is made and the item is never consumed.
 */
package com.eu.habbo.phbplugin.interactiontypes;

import com.eu.habbo.habbohotel.gameclients.GameClient;
import com.eu.habbo.habbohotel.items.Item;
import com.eu.habbo.habbohotel.items.interactions.InteractionDefault;
import com.eu.habbo.habbohotel.rooms.Room;
import com.eu.habbo.phbplugin.websockets.PHBWebSocket;
import com.eu.habbo.phbplugin.websockets.outgoing.common.OpenLinkComposer;

import java.sql.ResultSet;
import java.sql.SQLException;

public class InteractionWebsocket extends InteractionDefault
{
    public InteractionWebsocket(ResultSet set, Item baseItem) throws SQLException
    {
        super(set, baseItem);
    }

    public InteractionWebsocket(int id, int userId, Item item, String extradata, int limitedStack, int limitedSells)
    {
        super(id, userId, item, extradata, limitedStack, limitedSells);
    }

    @Override
    public void onClick(GameClient client, Room room, Object[] objects) throws Exception
    {
        // The link text is the same for every item of this base type, because it comes from the
        // base item, not from the placed item's extradata.
        PHBWebSocket.sendWSForUser(new OpenLinkComposer(getBaseItem().getCustomParams()), client.getHabbo());
    }
}
