/*
 * Answers a request for a user's worn badges straight from the users_badges table. The result
 * contains only badges in slots above 0, ordered by slot.
 */
package com.eu.habbo.phbplugin.override_packets.incoming;

import java.util.List;

import static com.eu.habbo.phbplugin.utils.BancoDeDados.sql;

public class OverrideRequestWearingBadgesEvent extends OverrideHandler
{
    @Override
    public void handle() throws Exception
    {
        int userId = this.packet.readInt();
        List<Object> values = sql("SELECT slot_id, badge_code FROM users_badges WHERE user_id = ? AND slot_id > 0 ORDER BY slot_id", userId);
        // The rows come flattened as slot, code pairs, so size / 2 is the badge count. The user id
        // and then the count are inserted in front, giving [userId, count, slot1, code1, ...].
        // With two badges, 4 values become 6.
        values.add(0, values.size() / 2);
        values.add(0, userId);
        this.send(1087, values.toArray());
    }
}
