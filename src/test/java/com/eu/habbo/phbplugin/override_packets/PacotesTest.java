/*
 * Sends raw client packets through the host's command line and checks the plugin's handling of
 * furniture pick-up, the marketplace, coin redemption, the TV, profile and badge queries, and
 * trading. mobi inserts a base item and drops a new item into the owner's current room, returning
 * its id for use in packet arguments; tem asserts that a command's output contains a fragment.
 */
package com.eu.habbo.phbplugin.override_packets;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.items.ItemManager;
import com.eu.habbo.habbohotel.rooms.RoomTrade;
import com.eu.habbo.habbohotel.users.Habbo;
import com.eu.habbo.phbplugin.HostTest;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class PacotesTest extends HostTest
{
    static int mobi(String nome, Habbo dono, int ltd) throws Exception
    {
        sql("INSERT INTO items_base (item_name) VALUES (?)", nome);
        ItemManager m = Emulator.getGameEnvironment().getItemManager();
        m.loadItems();
        // createItem gets the owner, the base item just loaded, the limited number (0 for ordinary
        // items) and 1 as the limited stack size.
        dono.getHabboInfo().getCurrentRoom().addHabboItem(m.createItem(dono.getHabboInfo().getId(), m.getItem((int) query("SELECT MAX(id) FROM items_base")), ltd, 1, ""));
        return (int) query("SELECT MAX(id) FROM items");
    }

    static void removerMobis(String v)
    {
        // Toggles acc_removermobis on permissions row 7 and reloads so the change takes effect at
        // once.
        sql("UPDATE permissions SET acc_removermobis = ? WHERE id = 7", v);
        Emulator.getGameEnvironment().getPermissionsManager().reload();
    }

    static void tem(String linha, String parte)
    {
        assertTrue(line(linha).contains(parte));
    }

    @Test
    void pegarMobi() throws Exception
    {
        int id = mobi("sofa", login("admin"), 0);
        // Without the permission the player cannot pick up the admin's item, so no 2703 comes
        // back.
        assertFalse(line("jogador packet 3456 0 " + id).contains("2703"));
        removerMobis("1");
        id = mobi("sofa", login("jogador"), 0);
        // With the permission granted, the admin picks up the player's item.
        tem("admin packet 3456 0 " + id, "2703 [" + id);
        removerMobis("0");
        // The pick-up log records user 2, the item's owner before pick-up.
        assertEquals(2, query("SELECT dono_item_id FROM phbplugin_pegarmobis_logs WHERE item_id = ?", id));
    }

    @Test
    void feiraLivre() throws Exception
    {
        tem("admin packet 2597", "1823 [1, 1, 10, 5, 1, 1000000000");
        int ltd = mobi("trono", login("jogador"), 10), comum = mobi("sofa", login("jogador"), 0);
        // Both items are picked up first, so they are in the inventory when offered for sale.
        for (int id : new int[]{ltd, comum}) line("jogador packet 3456 0 " + id);
        // A price above the 1000000000 shown in the 2597 reply is refused with alert 3801.
        tem("jogador packet 3447 1000000001 0 " + ltd, "<- 3801");
        // An ordinary, non-limited item is refused as well.
        tem("jogador packet 3447 5 0 " + comum, "<- 3801");
        tem("jogador packet 3447 0 0 " + ltd, "1359 [1]");
        line("admin packet 1603 " + ltd);
        // After the admin buys the item, the log names user 2 as seller.
        assertEquals(2, query("SELECT vendedor FROM phbplugin_marketplace_logs WHERE item_id = ?", ltd));
    }

    @Test
    void moedaETv() throws Exception
    {
        Habbo admin = login("admin");
        int creditos = admin.getHabboInfo().getCredits(), id = mobi("CF_3", admin, 0);
        tem("admin packet 3115 " + id, "2703 [" + id);
        // Redeeming CF_3 adds 3 credits and logs type -1 with amount 3.
        assertEquals(creditos + 3, admin.getHabboInfo().getCredits());
        assertEquals(3, query("SELECT amount FROM phbplugin_redeem_logs WHERE type = -1 AND item_id = ?", id));
        id = mobi("tv", admin, 0);
        sql("DELETE FROM phbplugin_youtubetv");
        // The TV reply reads the single row left in phbplugin_youtubetv.
        sql("INSERT INTO phbplugin_youtubetv VALUES (NULL, 1, 'v', 't', 'c')");
        tem("admin packet 336 " + id, "1112 [" + id + ", 1, v, t, c, ]");
    }

    @Test
    void perfilEmblemasTroca() throws Exception
    {
        String troca = "admin packet 1481 " + login("jogador").getRoomUnit().getId();
        sql("DELETE FROM users_badges WHERE user_id = 2");
        sql("INSERT INTO users_badges VALUES (NULL, 2, 1, 'A')");
        tem("admin packet 3265 2", "3898 [2, jogador");
        tem("admin packet 2091 2", "1087 [2, 1, 1, A]");
        tem(troca, "<- 2505");
        // With trading switched off the request gets only alert 217; the flag is set back
        // afterwards so later tests can trade.
        RoomTrade.TRADING_ENABLED = false;
        assertEquals("[admin] <- 217 [1, ]\n", line(troca));
        RoomTrade.TRADING_ENABLED = true;
    }
}
