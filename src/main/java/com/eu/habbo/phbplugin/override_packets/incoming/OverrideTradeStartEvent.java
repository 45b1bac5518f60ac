/*
 * Reads the room-unit id of the other user. If trading is off hotel-wide and the caller lacks
 * acc_trade_anywhere, it sends message 217 and stops; otherwise it starts a trade between the two
 * users.
 */
package com.eu.habbo.phbplugin.override_packets.incoming;

import com.eu.habbo.habbohotel.rooms.RoomTrade;
import com.eu.habbo.habbohotel.users.Habbo;

public class OverrideTradeStartEvent extends OverrideHandler
{
    @Override
    public void handle() throws Exception
    {
        int roomUnitId = this.packet.readInt();
        Habbo habbo = this.habbo();
        if (!RoomTrade.TRADING_ENABLED && !habbo.hasPermission("acc_trade_anywhere"))
        {
            // trade refused: trading is off in the hotel
            this.send(217, 1, "");
            return;
        }

        // A unit id with no user in this room is dropped without any reply.
        Habbo other = this.room().getHabboByRoomUnitId(roomUnitId);
        if (other != null)
        {
            this.room().startTrade(habbo, other);
        }
    }
}
