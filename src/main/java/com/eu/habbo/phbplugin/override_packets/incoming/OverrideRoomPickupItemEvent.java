/*
 * Replaces the item pickup handler. Owners pick up their own items. Users whose rank does not
 * disallow acc_removermobis eject other users' items, and each such ejection is logged. Other
 * users with room rights eject other users' items without a log.
 */
package com.eu.habbo.phbplugin.override_packets.incoming;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.permissions.PermissionSetting;
import com.eu.habbo.habbohotel.rooms.Room;
import com.eu.habbo.habbohotel.users.Habbo;
import com.eu.habbo.habbohotel.users.HabboItem;

import static com.eu.habbo.phbplugin.utils.BancoDeDados.sql;

public class OverrideRoomPickupItemEvent extends OverrideHandler
{
    @Override
    public void handle() throws Exception
    {
        // Skips the first int so that roomItem reads the item id that follows it.
        this.packet.readInt();
        HabboItem item = this.roomItem();
        if (item == null) return;

        Habbo habbo = this.habbo();
        Room room = this.room();
        if (item.getUserId() == habbo.getHabboInfo().getId())
        {
            room.pickUpItem(item, habbo);
        }
        else if (habbo.getHabboInfo().getRank().getPermissions().get("acc_removermobis").setting != PermissionSetting.DISALLOWED)
        {
            // Reached only for items owned by someone else when the rank's acc_removermobis
            // setting is anything but DISALLOWED. The item goes back to its owner, and the log
            // records who removed it, the item, the owner and the room.
            room.ejectUserItem(item);
            sql("INSERT INTO phbplugin_pegarmobis_logs (user_id, item_id, dono_item_id, quarto_id, time) VALUES (?, ?, ?, ?, ?)", habbo.getHabboInfo().getId(), item.getId(), item.getUserId(), room.getId(), Emulator.getIntUnixTimestamp());
        }
        else if (room.hasRights(habbo))
        {
            // Reached when the user lacks that permission but has rights in the room. Other users'
            // items are ejected without a log, and without rights nothing happens.
            room.ejectUserItem(item);
        }
    }
}
