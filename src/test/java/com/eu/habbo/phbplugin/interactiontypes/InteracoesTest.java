/*
 * Places plugin furniture of each custom interaction type into room 1 through direct SQL, has the
 * logged-in user use it, and checks the effect on the user's stats, currencies, rank, inventory,
 * WebSocket output and avatar effect. item builds and loads one item, usar sends a use command,
 * and gasto also asserts that the item was consumed.
 */
package com.eu.habbo.phbplugin.interactiontypes;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.users.Habbo;
import com.eu.habbo.habbohotel.users.HabboInfo;
import com.eu.habbo.phbplugin.HostTest;
import com.eu.habbo.phbplugin.websockets.WebSocketManager;
import com.eu.habbo.phbplugin.websockets.clients.WebSocketClient;
import io.netty.channel.embedded.EmbeddedChannel;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class InteracoesTest extends HostTest
{
    /**
     * Each test instance logs the user in afresh, and i is read from that same session.
     */
    Habbo j = login("jogador");
    HabboInfo i = j.getHabboInfo();

    InteracoesTest() throws Exception
    {
    }

    int item(String tipo, String params) throws Exception
    {
        sql("INSERT INTO items_base (interaction_type, customparams, interaction_modes_count) VALUES (?, ?, 2)", tipo, params);
        // The item goes into room 1, owned by user 2, with customparams repeated as extra_data; x
        // is this instance's hash code.
        sql("INSERT INTO items (user_id, room_id, item_id, x, extra_data) SELECT 2, 1, MAX(id), ?, ? FROM items_base", hashCode(), params);
        // Items and the room are reloaded so the emulator sees the rows just inserted.
        Emulator.getGameEnvironment().getItemManager().loadItems();
        i.getCurrentRoom().loadData();
        return (Integer) query("SELECT MAX(id) FROM items");
    }

    String usar(int id)
    {
        return line("jogador use " + id);
    }

    String gasto(int id) throws Exception
    {
        String s = usar(id);
        i.getCurrentRoom().loadData();
        // Consumable items must be gone from the room once used, which a fresh loadData confirms.
        assertNull(i.getCurrentRoom().getHabboItem(id));
        return s;
    }

    @Test
    void itensGastos() throws Exception
    {
        // Pairs of interaction type and the cache key or users column it writes, hence the step of
        // 2.
        String[] c = "namecolor nome_cor prefixcolor prefixo_cor prefixname prefixo".split(" ");
        for (int k = 0; k < 6; k += 2)
        {
            String v = "#" + hashCode() + k;
            int id = item(c[k], v);
            // The admin uses the item first; only the owner's use below is expected to consume it.
            line("admin use " + id);
            assertTrue(gasto(id).contains("2704"));
            assertEquals(v, j.getHabboStats().cache.get(c[k + 1]));
            assertEquals(v, query("SELECT " + c[k + 1] + " FROM users WHERE id = 2"));
        }
        gasto(item("trocadenome", ""));
        assertTrue(j.getHabboStats().allowNameChange);
        gasto(item("conquistas", "A"));
        assertFalse(j.getHabboStats().achievementProgress.isEmpty());
        gasto(item("phbplugin_vip", "3"));
        assertEquals(3, query("SELECT `rank` FROM users WHERE id = 2"));
        gasto(item("phbplugin_vip_remover", ""));
        assertEquals(1, i.getRank().getId());
    }

    int bolso()
    {
        // Each kind of reward has its own weight (credits 1, pixels 2, currency 5 times 4,
        // currency 103 times 8, inventory items times 16), so one unit of each adds exactly
        // 1+2+4+8+16 = 31.
        return i.getCredits() + 2 * i.getPixels() + 4 * i.getCurrencyAmount(5) + 8 * i.getCurrencyAmount(103) + 16 * j.getInventory().getItemsComponent().getItemsAsValueCollection().size();
    }

    @Test
    void loteriaArcasWebSocketBotem() throws Exception
    {
        // Sets currency 5 to exactly 900, whatever it held before.
        i.addCurrencyAmount(5, 900 - i.getCurrencyAmount(5));
        sql("DELETE FROM users_loteria");
        int id = item("loteria", "");
        usar(id);
        assertEquals(1L, query("SELECT COUNT(*) FROM users_loteria"));
        assertTrue(usar(id).contains("900 diamantes"));
        int n = bolso();
        for (String t : "moedas duckets diamantes gotw item".split(" "))
        {
            id = item("arcas", "");
            // One reward row per ark: the new base id, a value that is that base id for "item" and
            // 1 otherwise, and the reward type.
            sql("INSERT INTO phbplugin_arcas SELECT NULL, MAX(id), IF(? = 'item', MAX(id), 1), ? FROM items_base", t, t);
            gasto(id);
        }
        assertEquals(n + 31, bolso());
        // An ark with no reward rows reports about prizes and stays in the room.
        assertTrue(usar(id = item("arcas", "")).contains("prêmios"));
        assertNotNull(i.getCurrentRoom().getHabboItem(id));
        EmbeddedChannel canal = new EmbeddedChannel();
        // The embedded channel captures the frames the plugin sends to this user.
        WebSocketManager.getInstance().getClientManager().addClient(new WebSocketClient(canal), j);
        sql("INSERT INTO phbplugin_youtubetv (user_id, video_id) VALUES (2, 'v1')");
        usar(item("websocket", "http://a"));
        usar(item("televisao", ""));
        assertTrue(canal.<TextWebSocketFrame>readOutbound().text().contains("http://a"));
        assertTrue(canal.<TextWebSocketFrame>readOutbound().text().contains("v1"));
        int sol = item("botem_planet", "0");
        // Using the planet with state "0" answers with message 2376 for that item.
        assertTrue(usar(sol).contains("2376 [" + sol + ", 1]"));
        int terra = item("botem_planet", "2");
        item("botem_leg", "0");
        int cabeca = item("botem_head", "0");
        usar(terra);
        // With a leg placed, the planet with state "2" gives effect 23; once the head has been
        // used, the same planet gives effect 26.
        assertEquals(23, j.getRoomUnit().getEffectId());
        usar(cabeca);
        usar(terra);
        assertEquals(26, j.getRoomUnit().getEffectId());
    }
}
