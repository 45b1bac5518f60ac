/*
 * Checks how the plugin rewrites chat: a user with prefix and colour settings is briefly renamed
 * with HTML around each line, whispers reach only a named target, staff commands wait for staff
 * login, and per-room flood and colour-wheel cooldowns apply. user creates and logs in a user of a
 * given rank, and pk runs one packet and returns what that user was sent.
 */
package com.eu.habbo.phbplugin.override_packets.prefixonome;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.items.Item;
import com.eu.habbo.habbohotel.items.interactions.InteractionColorWheel;
import com.eu.habbo.habbohotel.users.Habbo;
import com.eu.habbo.messages.ClientMessage;
import com.eu.habbo.phbplugin.HostTest;
import com.eu.habbo.phbplugin.utils.RoomCacheManager;
import java.sql.ResultSet;
import org.junit.jupiter.api.Test;
import static org.junit.jupiter.api.Assertions.*;

class ChatTest extends HostTest
{
    static Habbo user(String n, int r) throws Exception
    {
        // Rank 10 gets cmd_loginstaff, which the :emoji check in comandosERoda relies on.
        sql("REPLACE permissions (id, cmd_loginstaff) VALUES (10, '1')");
        Emulator.getGameEnvironment().getPermissionsManager().reload();
        sql("INSERT IGNORE INTO users (username, `rank`) VALUES (?, ?)", n, r);
        return login(n);
    }

    static String pk(Habbo h, int id, Object... v) throws Exception
    {
        // The first sent call is there so that only replies to this packet are returned.
        sent(h);
        Emulator.getGameServer().getPacketManager().handlePacket(h.getClient(), ClientMessage.build(id, v));
        return sent(h);
    }

    @Test
    void prefixoNaLinha() throws Exception
    {
        Habbo a = user("chat1", 1), b = user("chat2", 1);
        a.getHabboStats().cache.put("prefixo", "VIP");
        a.getHabboStats().cache.put("prefixo_cor", "#FF0000");
        a.getHabboStats().cache.put("nome_cor", "#00FF00");
        String u = a.getRoomUnit().getId() + ", ", p = "2182 [" + a.getHabboInfo().getId() + ", " + u;
        String vip = "[" + p + "<font color='#FF0000'>[VIP]</font> <font color='#00FF00'>chat1</font>], ";
        // The talk message 1446 is framed by two 2182 updates: the first carries the prefixed,
        // coloured name, the second restores the plain name.
        assertEquals(vip + "1446 [" + u + "olá, 0], " + p + "chat1]]", pk(a, 1314, "olá", 0));
        assertTrue(pk(a, 2085, "ei", 0).startsWith(vip + "1036"));
        pk(a, 1543, "chat2 psiu", 0);
        assertTrue(sent(b).contains("2704 [" + u + "psiu"));
        // A whisper to a user who is not in the room sends nothing back.
        assertEquals("[]", pk(a, 1543, "ninguem oi", 0));
    }

    @Test
    void comandosERoda() throws Exception
    {
        Habbo b = user("chat2", 1), c = user("chat3", 10);
        // A rank 10 user without the loginstaff cache flag is pointed to login instead of running
        // the command.
        assertTrue(pk(c, 1314, ":emoji 5", 0).contains("login"));
        c.getHabboStats().cache.put("loginstaff", "1");
        assertTrue(pk(c, 1314, ":emoji 5", 0).contains("emojis/5"));
        b.getHabboStats().cache.put("ultima_mensagem", Emulator.getIntUnixTimestamp());
        RoomCacheManager.getInstance().put("1", 60);
        // With the last message sent just now and a 60 second room delay, talk is refused with the
        // wait time.
        assertTrue(pk(b, 1314, "oi", 0).contains("Aguarde 60"));
        RoomCacheManager.getInstance().put("1", 0);
        // A literal SELECT supplies the base-item columns, so a colour wheel can be built without
        // a row in items_base.
        ResultSet s = Emulator.getDatabase().sql("SELECT 9001 id, 0 sprite_id, '' item_name, '' public_name, '' customparams, 1 interaction_modes_count, 'colorwheel' interaction_type");
        s.next();
        b.getHabboInfo().getCurrentRoom().addHabboItem(new InteractionColorWheel(9001, 1, new Item(s), "0", 0, 0));
        assertTrue(pk(b, 2144, 9001).contains("2376"));
        // A second spin straight away hits the cooldown; 9 or 10 seconds remain depending on
        // timing.
        assertTrue(pk(b, 2144, 9001).matches(".*Aguarde (9|10) s.*"));
        // The rank 10 user is not held back by the player's cooldown.
        assertTrue(pk(c, 2144, 9001).contains("2376"));
    }
}
