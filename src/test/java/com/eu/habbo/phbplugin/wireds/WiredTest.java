/*
 * Tests the plugin's wired triggers, conditions and effects end to end through the host: quarto
 * writes a room and its item stacks straight into the database, loads them and walks the user in,
 * then sussurros collects the whispers the show-message effect produces. The other wired test
 * classes reuse quarto, falar, habbo and the T and S strings. Each trigger fires only its own
 * tile's stack, a condition that fails or cannot read its number blocks the stack, and a delay
 * postpones it.
 */
package com.eu.habbo.phbplugin.wireds;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.games.Game;
import com.eu.habbo.habbohotel.games.battlebanzai.BattleBanzaiGame;
import com.eu.habbo.habbohotel.games.freeze.FreezeGame;
import com.eu.habbo.habbohotel.rooms.Room;
import com.eu.habbo.habbohotel.users.*;
import com.eu.habbo.habbohotel.wired.WiredEffectType;
import com.eu.habbo.phbplugin.HostTest;

import java.sql.ResultSet;
import java.util.function.Consumer;
import java.util.stream.*;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.*;

import static org.junit.jupiter.api.Assertions.*;

class WiredTest extends HostTest
{
    /**
     * T is the talk trigger; S starts with a space and is followed by the message, so T + S + "x"
     * is one tile with the trigger and a whisper of "x".
     */
    static final String T = "wf_trg_usertalk", S = " wf_act_show_message_phb:";
    /**
     * quarto holds the id of the latest room; nome is the user, changed per parameterized case.
     */
    static int quarto;
    static String nome = "wiredteste";
    static Habbo habbo;

    /** A new room with a stack of "interaction:text:delay" items on each tile x, loaded as the host does; the user enters. */
    static Room quarto(String... pilhas) throws Exception
    {
        sql("INSERT IGNORE INTO users (username) VALUES (?)", nome);
        // Base 9999 exists for the habboownsfurni case.
        sql("INSERT IGNORE INTO items_base (id) VALUES (9999)");
        sql("DELETE FROM items WHERE room_id = 0 AND user_id = (SELECT id FROM users WHERE username = ?)", nome);
        habbo = login(nome);
        // query returns the generated room id for this INSERT.
        quarto = ((Number) query("INSERT INTO rooms (owner_id, name) VALUES (?, 'wired')", habbo.getHabboInfo().getId())).intValue();
        for (int x = 0; x < pilhas.length; x++)
        {
            for (String item : pilhas[x].split(" "))
            {
                String[] p = item.split(":");
                // The base id is the interaction name's hash masked to 24 bits, so a name always
                // maps to the same base row and INSERT IGNORE reuses it.
                sql("INSERT IGNORE INTO items_base (id, interaction_type) VALUES (?, ?)", p[0].hashCode() & 0xffffff, p[0]);
                // Parts after the name are text and delay: "wf_act_show_message_phb:depois:2"
                // gives {"texto":"depois","delay":2}, and a missing delay becomes 0.
                sql("INSERT INTO items (room_id, x, item_id, wired_data) VALUES (?, ?, ?, ?)", quarto, x, p[0].hashCode() & 0xffffff,
                        "{\"texto\":\"" + (p.length > 1 ? p[1] : "") + "\",\"delay\":" + (p.length > 2 ? p[2] : 0) + "}");
            }
        }
        // Items are reloaded so the new bases exist before the room loads its items on entry.
        Emulator.getGameEnvironment().getItemManager().loadItems();
        Emulator.getGameEnvironment().getRoomManager().enterRoom(habbo, quarto, "");
        return habbo.getHabboInfo().getCurrentRoom();
    }

    static String falar()
    {
        // Returns null so sussurros(falar()) talks first and then only waits and reads.
        say(nome, "oi");
        return null;
    }

    /** The whispers to the user after the typed line. */
    static String sussurros(String linha) throws Exception
    {
        if (linha != null)
        {
            line(linha);
        }
        // The wait lets delayed effects run before reading.
        Thread.sleep(300);
        // Keeps whisper messages (2704) and their second value, the text, printed as a list such
        // as "[fala]"; the clear below makes the next read start empty.
        String texto = habbo.getClient().sent.stream().filter(m -> m.toString().startsWith("2704")).map(m -> m.values.get(1)).collect(Collectors.toList()) + "";
        habbo.getClient().sent.clear();
        return texto;
    }

    @Test
    void cadaEventoDisparaSoAPilhaDoSeuAtivador() throws Exception
    {
        Room room = quarto(T + S + "fala", "wf_trg_roomvote" + S + "voto", "wf_trg_dicerolled" + S + "dado",
                "wf_trg_habbosaidoquarto wf_act_show_message_room:saiu", "wf_trg_roomloaded wf_act_roller_speed:7", "dice");
        // Entering fires only the room-loaded stack: no whispers, rollers at 7.
        assertEquals("[]", sussurros(null));
        assertEquals(7, room.getRollerSpeed());
        room.setRollerSpeed(0);
        assertEquals("[fala]", sussurros(falar()));
        assertEquals("[voto]", sussurros(nome + " packet 3582"));
        assertEquals("[dado]", sussurros(nome + " use " + query("SELECT MAX(id) FROM items WHERE room_id = ?", quarto)));
        sql("INSERT IGNORE INTO users (username) VALUES ('wsaida')");
        line("wsaida packet 2312 " + quarto + " \"\"");
        // Another user entering and then leaving fires the leave trigger.
        assertEquals("[saiu]", sussurros("wsaida packet 105"));
        // Room-loaded has not fired again on those entries.
        assertEquals(0, room.getRollerSpeed());
        // Leaves the room at the end of the test.
        sussurros(nome + " packet 105");
    }

    @Test
    void condicaoFalsaOuSemNumeroBarraAPilhaEOAtrasoEspera() throws Exception
    {
        // "abc" and an empty value are not numbers, so those stacks stay silent; "depois" has a
        // delay of 2.
        quarto(T + " wf_cdn_habbohasrank:abc" + S + "letras", T + " wf_cdn_habbohasduckets:" + S + "vazio", T + S + "agora", T + S + "depois:2");
        assertEquals("[agora]", sussurros(falar()));
        Thread.sleep(500);
        // The delayed whisper arrives only after the extra 500 ms.
        assertEquals("[depois]", sussurros(null));
    }

    @Test
    void configuracaoDoDialogoVoltaComOQuarto() throws Exception
    {
        // S + " default" makes the third item on the tile a "default" item, which the trigger
        // dialog then selects.
        quarto(T + S + " default");
        // Items on the tile get consecutive ids: trigger, effect, then the plain item.
        int gatilho = (int) query("SELECT MIN(id) FROM items WHERE room_id = ?", quarto), efeito = gatilho + 1, mobi = gatilho + 2;
        // Saves the trigger with text "olá" and one selected item; 1155 answers the save.
        assertTrue(line(nome + " packet 1520 " + gatilho + " 0 \"olá\" 1 " + mobi + " 0").contains("1155"));
        line(nome + " packet 2281 " + efeito + " 0 \"nova mensagem\" 0 2 0");
        String dialogo = "1434 [false, 5, 0, 0, " + efeito + ", nova mensagem, 0, 0, " + WiredEffectType.SHOW_MESSAGE.code + ", 2, 0]";
        // Using the effect opens its dialog with the saved text.
        assertTrue(line(nome + " use " + efeito).contains(dialogo));
        ResultSet set = Emulator.getDatabase().sql("SELECT * FROM rooms WHERE id = ?", quarto);
        set.next();
        // A new Room read from the database shows the settings were stored in the table.
        Room room = new Room(set);
        room.loadData();
        // Trigger data serialises text, selected item ids and delay in that order.
        assertEquals("{\"texto\":\"olá\",\"itens\":[" + mobi + "],\"delay\":0}", ((PHBWiredTrigger) room.getHabboItem(gatilho)).getWiredData());
    }

    static Arguments c(String condicao, Consumer<Habbo> preparo)
    {
        return Arguments.of(condicao, preparo);
    }

    static void jogo(Game jogo)
    {
        // Marks the game running and adds it to the room so the game-active conditions see it.
        jogo.isRunning = true;
        habbo.getHabboInfo().getCurrentRoom().games.add(jogo);
    }

    static Stream<Arguments> condicoes()
    {
        // Each condition is paired with a step that makes it true for the user.
        return Stream.of(c("habbohascredits:5", h -> h.giveCredits(5)), c("habbohasdiamonds:5", h -> h.givePoints(5, 5)),
                c("habbohasduckets:5", h -> h.givePixels(5)),
                c("habbohasrank:2", h -> h.getHabboInfo().setRank(Emulator.getGameEnvironment().getPermissionsManager().getRank(2))),
                c("habboisafk:", h -> h.getRoomUnit().setIdle()), c("habboisdancing:", h -> h.getRoomUnit().setDanceType(DanceType.HAB_HOP)),
                c("habbomottocontains:wired", h -> h.getHabboInfo().setMotto("sou wired")),
                c("habboownsfurni:9999", h -> h.addFurniture(Emulator.getGameEnvironment().getItemManager().createItem(0, Emulator.getGameEnvironment().getItemManager().getItem(9999), 0, 0, ""))),
                c("habboownsbadge:WIRED", h -> h.addBadge("WIRED")),
                c("banzaigameactive:", h -> jogo(new BattleBanzaiGame(null))), c("freezegameactive:", h -> jogo(new FreezeGame(null))));
    }

    @ParameterizedTest
    @MethodSource("condicoes")
    void condicaoDecideAPilha(String condicao, Consumer<Habbo> preparo) throws Exception
    {
        // A fresh user per condition, so credits, badges and items from earlier cases do not
        // count.
        nome = "w" + condicao.hashCode();
        // Negated interaction name: "habbohascredits:5" becomes "habbonothascredits:5", and
        // "freezegameactive:" becomes "notfreezegameactive:".
        String nao = condicao.startsWith("habbo") ? "habbonot" + condicao.substring(5) : "not" + condicao;
        quarto(T + " wf_cdn_" + condicao + S + "sim", T + " wf_cdn_" + nao + S + "nao");
        // Before the preparation only the negated stack fires; after it only the plain one does.
        assertEquals("[nao]", sussurros(falar()));
        preparo.accept(habbo);
        assertEquals("[sim]", sussurros(falar()));
    }
}
