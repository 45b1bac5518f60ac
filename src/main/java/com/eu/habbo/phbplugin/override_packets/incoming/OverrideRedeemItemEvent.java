/*
 * Replaces the handler for redeeming exchange furniture. The item's base name is parsed into a
 * currency type and an amount. The item is removed from the room, the clients and the database,
 * the currency is granted, and the redemption is logged. Only the owner can redeem, and names
 * outside the listed prefixes are ignored.
 */
package com.eu.habbo.phbplugin.override_packets.incoming;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.users.Habbo;
import com.eu.habbo.habbohotel.users.HabboItem;
import com.eu.habbo.messages.outgoing.rooms.items.RemoveFloorItemComposer;

import static com.eu.habbo.phbplugin.utils.BancoDeDados.sql;

public class OverrideRedeemItemEvent extends OverrideHandler
{
    @Override
    public void handle() throws Exception
    {
        HabboItem item = this.roomItem();
        Habbo habbo = this.habbo();
        // Silently ignores items missing from the current room and items the user does not own.
        if (item == null || item.getUserId() != habbo.getHabboInfo().getId()) return;

        // CF_n / CFC_n credits, PF_n duckets, DF_type_n points of the type, CF_diamond_n diamonds
        String[] name = item.getBaseItem().getName().split("_");
        // The name must contain at least two underscore-separated parts, because name[1] is read
        // for every accepted prefix.
        boolean df = name[0].equals("DF");
        if (!df && !name[0].equals("PF") && !name[0].equals("CF") && !name[0].equals("CFC")) return;
        boolean diamond = name[1].equals("diamond");
        // Type -1 means credits, 0 duckets, and any other value a points type. For example, CF_50
        // gives type -1 and amount 50, PF_20 gives type 0 and amount 20, DF_103_10 gives type 103
        // and amount 10, and CF_diamond_5 gives type 5 and amount 5.
        int type = df ? Integer.parseInt(name[1]) : diamond ? 5 : name[0].equals("PF") ? 0 : -1;
        // A non-numeric amount throws before anything is removed or granted.
        int amount = Integer.parseInt(name[df || diamond ? 2 : 1]);

        // Removal and deletion come before the grant, so the same item cannot be redeemed twice.
        this.room().removeHabboItem(item);
        this.room().sendComposer(new RemoveFloorItemComposer(item).compose());
        sql("DELETE FROM items WHERE id = ?", item.getId());
        if (type < 0) habbo.giveCredits(amount);
        else if (type == 0) habbo.givePixels(amount);
        else habbo.givePoints(type, amount);
        sql("INSERT INTO phbplugin_redeem_logs (user_id, item_id, base_item_id, type, amount, date) VALUES (?, ?, ?, ?, ?, ?)", habbo.getHabboInfo().getId(), item.getId(), item.getBaseItem().getId(), type, amount, Emulator.getIntUnixTimestamp());
    }
}
