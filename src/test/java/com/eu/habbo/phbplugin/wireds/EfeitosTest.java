/*
 * Exercises the plugin's wired effects in rooms built by WiredTest.quarto: each argument to sala
 * puts a talk trigger and one effect on its own tile, the test user speaks, and the test checks
 * avatar, furniture, room, currency and WebSocket results. r and u are shared by the helpers and
 * reset by every sala call, so e and fala always act on the latest room.
 */
package com.eu.habbo.phbplugin.wireds;

import com.eu.habbo.habbohotel.items.interactions.InteractionMoodLight;
import com.eu.habbo.habbohotel.rooms.*;
import com.eu.habbo.habbohotel.users.*;
import com.eu.habbo.phbplugin.HostTest;
import com.eu.habbo.phbplugin.websockets.WebSocketManager;
import com.eu.habbo.phbplugin.websockets.clients.WebSocketClient;
import io.netty.channel.embedded.EmbeddedChannel;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;
import org.junit.jupiter.api.Test;

import java.util.stream.Stream;

import static com.eu.habbo.phbplugin.wireds.WiredTest.*;
import static org.junit.jupiter.api.Assertions.*;

class EfeitosTest extends HostTest
{
    static Room r;
    static RoomUnit u;

    static void sala(String... a) throws Exception
    {
        // Each effect spec becomes "wf_trg_usertalk wf_act_<spec>", so tile x holds a trigger with
        // the x-th effect; words after a space add more items to that tile.
        r = quarto(Stream.of(a).map(e -> T + " wf_act_" + e).toArray(String[]::new));
        u = habbo.getRoomUnit();
    }

    static String fala() throws Exception
    {
        falar();
        // Waits briefly for effects that run after the trigger before collecting messages.
        Thread.sleep(300);
        return sent(habbo);
    }

    static PHBWiredEffect e(int x)
    {
        // Throws if tile x holds no PHBWiredEffect.
        return (PHBWiredEffect) r.getItemsAt(x, 0).stream().filter(i -> i instanceof PHBWiredEffect).findAny().get();
    }

    static int soma()
    {
        HabboInfo i = habbo.getHabboInfo();
        HabboInventory v = habbo.getInventory();
        // Unweighted sum, so each credit, pixel, currency unit, item or badge counts as 1.
        return i.getCredits() + i.getPixels() + i.getCurrencyAmount(5) + i.getCurrencyAmount(103) + v.getItemsComponent().getItemsAsValueCollection().size() + v.getBadgesComponent().getBadges().size();
    }

    @Test
    void usuarioEQuarto() throws Exception
    {
        sala("userdance_phb:2", "usereffect_phb:5", "userfreeze_phb", "set_body_rotation:4", "give_respects:3");
        int n = habbo.getHabboStats().respectPointsToGive;
        fala();
        // Expected: dance type 2, effect 5, frozen, rotation 4 (SOUTH) and 3 more respects to
        // give.
        assertEquals("POGO_MOGO 5 false SOUTH 3", u.getDanceType() + " " + u.getEffectId() + " " + u.canWalk() + " " + u.getBodyRotation() + " " + (habbo.getHabboStats().respectPointsToGive - n));
        // The dance is cleared so it does not carry into the next room.
        u.setDanceType(DanceType.NONE);
        sala("userfreezeunfreeze_phb", "fastwalk", "moveusertofurni_phb", "closedices_phb", "raisefurni:2", "lowerfurni:0.5", "roller_speed:4", "togglemoodlight dimmer");
        r.getMoodlightData().put(1, RoomMoodlightData.fromString("2,1,1,#000000,100"));
        // d is the toggle-moodlight effect on tile 7, the target for moving, dice closing and
        // raising; tile 7 also holds a dimmer item.
        HabboItem d = e(7), luz = r.getRoomSpecialTypes().getItemsOfType(InteractionMoodLight.class).iterator().next();
        e(2).itens.add(d);
        e(3).itens.add(d);
        e(4).itens.add(d);
        // lowerfurni on tile 5 targets the roller speed effect on tile 6.
        e(5).itens.add(e(6));
        // After one talk the user heads to x 7, d closes to extradata 0 and rises by 2, tile 6
        // drops by 0.5, rollers go to 4, the moodlight turns to preset 2, and walking and fast
        // walk are on.
        assertEquals("true true true 7 0 2.0 -0.5 4 2,1,1,#000000,100", fala().contains("3776 [" + d.getId()) + " " + u.canWalk() + " " + u.isFastWalk() + " " + u.getGoal().x + " " + d.getExtradata() + " " + d.getZ() + " " + e(6).getZ() + " " + r.getRollerSpeed() + " " + luz.getExtradata());
        fala();
        // A second talk toggles freeze, fast walk and the moodlight back.
        assertEquals("false false 1,1,1,#000000,100", u.canWalk() + " " + u.isFastWalk() + " " + luz.getExtradata());
    }

    @Test
    void moedasEMobis() throws Exception
    {
        sala("givepoints_phb:3", "givefurni_umavez_phb");
        // 18 is two talks giving 3 points each (6) plus the once-only furni (1), then 3+3+3
        // currencies, 1 furni and 1 badge (11).
        int b = e(1).getBaseItem().getId(), n = soma() + 18;
        // The once-only gift gets the base id of tile 1 through its text.
        e(1).texto = b + "";
        fala();
        fala();
        sala("givecredits_phb:3", "giveduckets_phb:3", "givediamonds_phb:3", "givefurni_phb:" + b, "givebadge_phb:EF");
        fala();
        assertEquals(n, soma());
        // Calls on the four currency and furni effects with no user, or with the non-numeric text
        // "3x", must change nothing, as the later total shows.
        for (int x = 0; x < 4; x++)
        {
            e(x).execute(null, r, null);
            e(x).texto = "3x";
            e(x).execute(u, r, null);
        }
        sala("removeinventoryfurni:" + b, "removebadge:EF");
        fala();
        // Removing the furni and the badge takes exactly 2 off the total.
        assertEquals(n - 2, soma());
    }

    @Test
    void mensagensELinks() throws Exception
    {
        EmbeddedChannel c = new EmbeddedChannel();
        WebSocketManager.getInstance().getClientManager().addClient(new WebSocketClient(c), habbo);
        sala("show_message_phb:ola", "send_alert:ola", "openhabbopages:ola", "showbubblealert:ola", "give_achievement_points:ACH_EF",
                "senduservideoimagesocket_phb:v", "iframe_popup:i", "newtab:n", "show_message_room:todos", "sendusertoroom_phb:7", "userhanditem_phb:8");
        Habbo j = login("jogador");
        // A second user in the room must receive the room-wide message.
        r.addHabbo(j);
        String s = fala();
        for (Object f : c.outboundMessages())
        {
            s += ((TextWebSocketFrame) f).text();
        }
        // Fragments separated by | that must appear in the whispers or the WebSocket frames: the
        // whisper, alerts, bubble, video, iframe and link frames, forwarding to room 7 and hand
        // item 8.
        for (String t : ("[" + u.getId() + ", ola|3801 [ola]|2023 [ola]|BUBBLE|video_image|iframe|open_link|160 [7]|1474 [" + u.getId() + ", 8]").split("\\|"))
        {
            assertTrue(s.contains(t), t);
        }
        assertTrue(sent(j).contains("todos"));
        assertFalse(habbo.getHabboStats().achievementProgress.isEmpty());
    }
}
