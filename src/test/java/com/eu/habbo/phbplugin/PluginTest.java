/*
 * Drives the plug-in end to end through typed lines, raw packets, fired events, rcon and SQL
 * against the one started host. Most tests join several outcomes into one string, so a single
 * assertEquals shows every part when it fails. Helpers at the top create users, change phbplugin
 * config keys and scan src/main/java with regexes, so the counts of permissions, columns, tables
 * and text keys are checked against what the code registers. Tests share the database and room 1,
 * so each uses its own n_ usernames and turns config keys back off.
 */
package com.eu.habbo.phbplugin;

import com.eu.habbo.habbohotel.rooms.*;
import com.eu.habbo.habbohotel.users.*;
import com.eu.habbo.phbplugin.eventloader.*;
import com.eu.habbo.phbplugin.websockets.WebSocketManager;
import com.eu.habbo.plugin.Event;
import com.eu.habbo.plugin.events.rooms.RoomLoadedEvent;
import com.eu.habbo.plugin.events.users.*;
import java.io.*;
import java.net.Socket;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import org.junit.jupiter.api.Test;
import static com.eu.habbo.Emulator.*;
import static org.junit.jupiter.api.Assertions.*;

/** The start, then PHBPlugin, SistemaMencao, the commands and RCON. */
class PluginTest extends HostTest
{
    static Habbo novo(String n, int r) throws Exception
    {
        // INSERT IGNORE keeps an existing row, so a name reused across runs logs in the same
        // account.
        sql("INSERT IGNORE INTO users (username, `rank`, auth_ticket) VALUES (?, ?, 'SSO-1')", n, r);
        Habbo h = login(n);
        // Clearing the login packets gives the caller an empty buffer to check against.
        sent(h);
        return h;
    }

    static void tem(String s, String... p)
    {
        // s doubles as the failure message, so a missing fragment shows the full output.
        for (String x : p) assertTrue(s.contains(x), s);
    }

    static boolean cancela(Event e)
    {
        // Tests also call this only for the listeners' side effects and ignore the result.
        return getPluginManager().fireEvent(e).isCancelled();
    }

    static Room quarto(int id)
    {
        return getGameEnvironment().getRoomManager().getRoom(id);
    }

    static Set<String> cargo()
    {
        // This reads the in-memory rank, so it reflects database changes only after the
        // permissions manager reloads.
        return getGameEnvironment().getPermissionsManager().getRank(1).getPermissions().keySet();
    }

    static void cfg(String k, int v)
    {
        // The key is prefixed and the int is stored as a string, so cfg("cassinos.alert", 1) sets
        // phbplugin.cassinos.alert to "1".
        getConfig().update("phbplugin." + k, "" + v);
    }

    /** The pattern's group wherever the plug-in's source has it. */
    static Set<String> nomes(String regex) throws Exception
    {
        Set<String> r = new HashSet<>();
        // Walks every regular file and adds group 1 of each match. The set drops duplicates, so a
        // name matched in two places counts once.
        for (Path f : (Iterable<Path>) Files.walk(Paths.get("src/main/java")).filter(Files::isRegularFile)::iterator)
            for (Matcher m = Pattern.compile(regex).matcher(new String(Files.readAllBytes(f), "UTF-8")); m.find(); ) r.add(m.group(1));
        return r;
    }

    static void existem(String onde, String regex, int n) throws Exception
    {
        assertEquals(n, nomes(regex).size());
        // onde supplies the information_schema view and the compared column. Each name must appear
        // exactly once in the current schema, after the distinct count has matched n.
        for (String x : nomes(regex)) assertEquals(1L, query("SELECT COUNT(*) FROM information_schema." + onde + " = ? AND table_schema = DATABASE()", x), x);
    }

    /** What is printed while it runs, errors too. */
    static String impresso(Runnable r)
    {
        PrintStream out = System.out, err = System.err;
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        System.setOut(new PrintStream(b));
        // Errors go into the same buffer as normal output, so the returned text interleaves both
        // in the order they were printed.
        System.setErr(System.out);
        r.run();
        System.setOut(out);
        System.setErr(err);
        return b.toString();
    }

    // The start

    @Test
    void permissoesChegamAoCargo() throws Exception
    {
        Set<String> p = nomes("registerPermission\\(\"(\\w+)\"");
        // Dropping every registered permission column, plus is_forsale, forces checkDatabase to
        // recreate all of them.
        sql("ALTER TABLE permissions DROP " + String.join(", DROP ", p));
        sql("ALTER TABLE rooms DROP is_forsale");
        // The reload makes cargo() see the dropped columns, so the assertFalse before the check is
        // meaningful.
        getGameEnvironment().getPermissionsManager().reload();
        assertFalse(cargo().contains("cmd_emoji"));
        RegisterCommandsPermissions.checkDatabase();
        assertEquals(82, p.size());
        // Exactly 82 distinct names must be in the source, rank 1 must hold every one of them
        // afterwards, and is_forsale must exist again.
        assertTrue(cargo().containsAll(p));
        assertEquals(1L, query("SELECT COUNT(*) FROM information_schema.columns WHERE column_name = 'is_forsale' AND table_schema = DATABASE()"));
    }

    @Test
    void colunasETabelas() throws Exception
    {
        // Column names from calls whose names start with registerUser, registerRoom or
        // registerPermissionInt (20 distinct), and tables from CREATE TABLE statements (11), must
        // each exist once.
        existem("columns WHERE column_name", "register(?:User|Room|PermissionInt)\\w*\\(\"(\\w+)\"", 20);
        existem("tables WHERE table_name", "CREATE TABLE `(\\w+)`", 11);
    }

    @Test
    void segundoInicioNaoMudaNada() throws Exception
    {
        // A CRC32 summed over the name, type and default of every column changes if a second check
        // adds, removes or alters any column.
        String q = "SELECT SUM(CRC32(CONCAT_WS('.', table_name, column_name, column_type, column_default))) FROM information_schema.columns WHERE table_schema = DATABASE()";
        Object antes = query(q);
        PluginDatabaseRegister.checkPluginDB();
        RegisterCommandsPermissions.checkDatabase();
        assertEquals(antes, query(q));
    }

    @Test
    void configuracoesETextos() throws Exception
    {
        for (String k : nomes("getConfig\\(\\)\\.register\\(\"([^\"]+)\"")) assertNotNull(getConfig().getValue(k, null), k);
        // Every registered config key must have a value, and every text key read through getTexts
        // must be non-empty.
        for (String k : nomes("getTexts\\(\\)\\.getValue\\(\"([^\"]+)\"\\)")) assertNotEquals("", getTexts().getValue(k), k);
    }

    // PHBPlugin

    @Test
    void login() throws Exception
    {
        PHBPlugin p = PHBPlugin.INSTANCE;
        // REPLACE gives n_login the colour #F00, which the login must copy into the stats cache as
        // nome_cor.
        sql("REPLACE users (username, auth_ticket, nome_cor) VALUES ('n_login', 'SSO-1', '#F00')");
        cfg("habboair.alertaincompativel.enabled", 1);
        p.PeakDate = "2000/01/01";
        // With an old peak date and a peak of 999, the assertion expects UsersPeak to end equal to
        // the current online count.
        p.UsersPeak = 999;
        Habbo h = login("n_login");
        HabboStats s = h.getHabboStats();
        // The expected string is the stored colour, habboair true while the incompatibility alert
        // is enabled, 3 respect points, and the new peak.
        assertEquals("#F00 true 3 " + getGameEnvironment().getHabboManager().getOnlineCount(), s.cache.get("nome_cor") + " " + s.cache.get("habboair") + " " + s.respectPointsToGive + " " + p.UsersPeak);
        // The first packet sent after that login must have header 2725.
        assertTrue(sent(h).startsWith("[2725"));
        cfg("habboair.alertaincompativel.enabled", 0);
        s.respectPointsToGive = 1;
        line("n_login disconnect");
        s = login("n_login").getHabboStats();
        // With the alert off and respect points set to 1 before relogging, the second login must
        // give habboair false and leave respectPointsToGive at 1.
        assertEquals("false 1", s.cache.get("habboair") + " " + s.respectPointsToGive);
    }

    @Test
    void picoNoTimer() throws Exception
    {
        // The current timestamp becomes the peak so its row can be found by value. The loop waits
        // up to 70 × 100 ms for the timer to record it.
        int pico = PHBPlugin.INSTANCE.UsersPeak = getIntUnixTimestamp();
        for (int i = 0; i < 70 && PHBPlugin.INSTANCE.UsersPeakLastInsert != pico; i++) Thread.sleep(100);
        // Calling Peak after the timer must still leave exactly one row with that value.
        PHBPlugin.Peak();
        assertEquals(1L, query("SELECT COUNT(*) FROM graficos_phbplugin WHERE onlines = ?", pico));
    }

    @Test
    void logDeComandos() throws Exception
    {
        HabboInfo h = novo("n_log", 1).getHabboInfo();
        sql("DELETE FROM phbcommandlogs WHERE user_id = ?", h.getId());
        say("n_log", ":cornome verde");
        say("n_log", ":cornome cinza");
        // With no current room, the :x event is logged with room_id 0. Room 1 is restored
        // afterwards because later tests rely on it.
        h.setCurrentRoom(null);
        cancela(new UserCommandEvent(login("n_log"), new String[]{":x"}, true));
        h.setCurrentRoom(quarto(1));
        // Rows are joined as room_id, params and succes and ordered by params. The refused colour
        // cinza logs no, while verde and :x log yes.
        assertEquals("1:cornome cinza no,1:cornome verde yes,0:x yes", query("SELECT GROUP_CONCAT(room_id, params, succes ORDER BY params) FROM phbcommandlogs WHERE user_id = ?", h.getId()));
    }

    static int sala(int dono, String nome) throws Exception
    {
        // query returns Object, so the first column of the insert is cast through Number to get
        // the room id.
        return ((Number) query("INSERT INTO rooms (owner_id, name) VALUES (?, ?)", dono, nome)).intValue();
    }

    @Test
    void quartoEMobis() throws Exception
    {
        sql("INSERT IGNORE INTO permissions (id, acc_anyroomowner) VALUES (11, '1')");
        getGameEnvironment().getPermissionsManager().reload();
        Habbo h = novo("n_quarto", 11);
        int s = sala(1, "apagar");
        line("n_quarto packet 532 " + s);
        String r = query("SELECT COUNT(*) FROM rooms WHERE id = ?", s) + " ";
        // Packet 532 for room s is sent first by n_quarto and then by admin, with the row count in
        // between stored in r. The final assertion expects 1 then 0, so only admin's packet
        // removes the room.
        line("admin packet 532 " + s);
        sql("INSERT IGNORE INTO items_base (id, item_name) VALUES (902, 'n_quarto')");
        getGameEnvironment().getItemManager().loadItems();
        HabboItem mobi = getGameEnvironment().getItemManager().createItem(h.getHabboInfo().getId(), getGameEnvironment().getItemManager().getItem(902), 0, 0, "");
        h.addFurniture(mobi);
        h.getHabboStats().cache.put("ViewInventoryCommand", 1);
        String colocar = "n_quarto packet 1258 \"" + mobi.getId() + " 3 4 0\"";
        line(colocar);
        // While ViewInventoryCommand is in the cache, the 1258 placement must be refused with both
        // quoted message fragments and the item must stay unplaced.
        tem(sent(h), "excluir este quarto", "colocar mobis");
        h.getHabboStats().cache.remove("ViewInventoryCommand");
        line(colocar);
        // After the key is removed, the same line must put the item in room 1 at x 3, y 4.
        assertEquals("1 0 1 3 4", r + query("SELECT COUNT(*) FROM rooms WHERE id = ?", s) + " " + query("SELECT CONCAT_WS(' ', room_id, x, y) FROM items WHERE id = ?", mobi.getId()));
    }

    @Test
    void entradaNoQuarto() throws Exception
    {
        Habbo h = novo("n_entrada", 1);
        sql("INSERT IGNORE INTO rooms (id, name, is_public) VALUES (901, 'Cassino', '0'), (902, 'Roleta', '1')");
        cfg("cassinos.alert", 1);
        line("n_entrada packet 2312 901 \"\"");
        line("n_entrada packet 2312 902 \"\"");
        // With cassinos.alert on, entering rooms 901 (is_public 0) and 902 (is_public 1) must
        // produce only one 3801 alert between them. With it off, entering 901 again produces none.
        cfg("cassinos.alert", 0);
        line("n_entrada packet 2312 901 \"\"");
        h.getHabboStats().cache.put("invisible", 1);
        line("n_entrada packet 2312 1 \"\"");
        Thread.sleep(500);
        int u = h.getRoomUnit().getId();
        // Once invisible is cached, entering room 1 must send 2661 and a 2704 notice, both
        // carrying the unit id. The 500 ms sleep comes before sent is read.
        assertEquals("[3801 [" + getTexts().getValue("phbplugin.cassinos.alerta") + "], 2661 [" + u + "], 2704 [" + u + ", Você está invisível neste quarto., 0]]", sent(h));
    }

    /** The room's cycle runs 480 times (hotel.roomuser.idle.cycles.kick): both users are idle. */
    @Test
    void kickPorInatividade() throws Exception
    {
        Habbo dono = novo("n_inativo", 1), h = novo("n_inativo2", 1);
        Room q = quarto(sala(dono.getHabboInfo().getId(), "ocioso"));
        String entrar = " packet 2312 " + q.getId() + " \"\"", kick = "n_inativo packet 1320 ", r = "";
        line("n_inativo" + entrar);
        line("n_inativo2" + entrar);
        cfg("idlekick.allusers.enabled", 1);
        cfg("idlekick.roomowner.enabled", 0);
        // Both users are idle through the 480 cycles. The expected string records whether each is
        // still in the room after every step.
        for (int i = 0; i < 480; i++) q.run();
        r += (h.getHabboInfo().getCurrentRoom() == q) + " ";
        line(kick + h.getHabboInfo().getId());
        r += (h.getHabboInfo().getCurrentRoom() == q) + " ";
        cfg("idlekick.allusers.enabled", 0);
        cfg("idlekick.roomowner.enabled", 1);
        line(kick + dono.getHabboInfo().getId());
        q.run();
        r += (dono.getHabboInfo().getCurrentRoom() == q) + " " + (h.getHabboInfo().getCurrentRoom() == q) + " ";
        cfg("idlekick.allusers.enabled", 1);
        line("n_inativo2" + entrar);
        line(kick + h.getHabboInfo().getId());
        // Expected trace: h is still in after the cycles and after the first 1320 with allusers
        // on. After the switch to roomowner and one more cycle, the owner is in and h is out.
        // After re-entering with allusers on, the final 1320 leaves h out.
        assertEquals("true true true false false", r + (h.getHabboInfo().getCurrentRoom() == q));
    }

    /** The catalog purchase (3492) of an offer of 5 credits, limited to 50 or not. */
    static String comprar(int limite) throws Exception
    {
        // Each call inserts a new offer, so every purchase targets a fresh catalog item. A limit
        // of 50 makes the first purchase of that offer number 1/50.
        return line("n_ltd packet 3492 1 " + query("INSERT INTO catalog_items (catalog_name, item_ids, cost_credits, limited_stack) VALUES ('Raro', '901', 5, ?)", limite) + " \"\" 1");
    }

    @Test
    void compraLtd() throws Exception
    {
        Habbo h = novo("n_ltd", 1), b = novo("n_ltd2", 1);
        sql("INSERT IGNORE INTO items_base (id, item_name, public_name) VALUES (901, 'n_ltd', 'Raro')");
        getGameEnvironment().getItemManager().loadItems();
        // giveCredits(10) funds two 5-credit offers, and the third purchase is expected to send b
        // nothing.
        h.giveCredits(10);
        comprar(0);
        // An offer with limited_stack 0 must send no announcement to other users.
        assertEquals("[]", sent(b));
        comprar(50);
        String alerta = sent(b);
        tem(alerta, "[1992 [boughtfurniture", "comprou o LTD Raro 1/50!");
        // The limited purchase must reach b as a 1992 notification naming the item and 1/50, and h
        // must receive exactly the same packets.
        assertEquals(alerta, sent(h));
        comprar(50);
        assertEquals("[]", sent(b));
    }

    @Test
    void desligarEMain() throws Exception
    {
        Habbo h = novo("n_rcon", 1);
        int[] n = {0};
        // The counters on headers 99 and 210 record whether those packets are still handled after
        // the shutdown command. n[0] must stay 0.
        for (int header : new int[]{99, 210}) getGameServer().getPacketManager().registerCallable(header, m -> n[0]++);
        tem(line("rcon desligaremulador {}"), "\"message\":\"ok\"");
        assertFalse(RoomTrade.TRADING_ENABLED);
        assertEquals("[]", sent(h));
        Thread.sleep(5500);
        // The rcon shutdown must reply ok and disable trading at once. h receives nothing
        // immediately and gets 1050 [0] only after the 5.5 s sleep.
        assertEquals("[1050 [0]]", sent(h));
        // Trading is switched back on so later tests can trade.
        RoomTrade.TRADING_ENABLED = true;
        line("admin use 1");
        line("admin packet 210 1 0");
        assertEquals(0, n[0]);
        assertThrows(IOException.class, () -> new Socket("127.0.0.1", getConfig().getInt("ws.port")));
        WebSocketManager.Init();
        WebSocketManager.getInstance().initializePipeline();
        // After shutdown the websocket port must refuse connections. The manager is then set up
        // and connected again so it is back for later tests.
        WebSocketManager.getInstance().connect();
        assertEquals("Don't run this separately", impresso(() -> PHBPlugin.main(null)).trim());
    }

    // SistemaMencao

    @Test
    void corDoTextoEMencoes() throws Exception
    {
        novo("n_chat", 1).getHabboStats().cache.put("texto_cor", "red");
        // With texto_cor set to red, a plain line comes back as @red@olá. A mention of an offline
        // name and a mention of oneself each give their own notice instead.
        tem(say("n_chat", "olá"), ", @red@olá, 0]");
        tem(say("n_chat", "@ninguem oi"), "não está online");
        tem(say("n_chat", "@n_chat oi"), "mencionar a si mesmo");
    }

    @Test
    void cooldownDoQuarto() throws Exception
    {
        Habbo h = novo("n_cd", 1);
        novo("n_vip", 2);
        // n_vip's rank 2 gets acc_override_roomcooldown. The RoomLoadedEvent makes room 1 pick up
        // its new cooldown of 30.
        sql("UPDATE permissions SET acc_override_roomcooldown = '1' WHERE id = 2");
        getGameEnvironment().getPermissionsManager().reload();
        sql("UPDATE rooms SET phbplugin_cooldown = 30 WHERE id = 1");
        cancela(new RoomLoadedEvent(quarto(1)));
        for (String n : new String[]{"n_cd", "n_vip", "n_cd", "n_vip"}) say(n, n + "!");
        sql("UPDATE rooms SET phbplugin_cooldown = 0 WHERE id = 1");
        // The cooldown is put back to 0 and re-fired so other tests in room 1 are not limited.
        cancela(new RoomLoadedEvent(quarto(1)));
        String s = sent(h);
        tem(s, "Aguarde 30 segundos");
        // n_cd must see a wait notice, its own line once and n_vip's line twice, so only n_cd's
        // second line is blocked.
        assertEquals("1 2", (s.split("n_cd!").length - 1) + " " + (s.split("n_vip!").length - 1));
    }

    // Comandos

    @Test
    void corNomeECorTexto() throws Exception
    {
        Habbo h = novo("n_cor", 1);
        tem(say("n_cor", ":cornome verde") + say("n_cor", ":cortexto vermelho"), "cor do seu nome foi alterada", "cor do seu texto foi alterada");
        // A missing colour and the unknown colour cinza each give usage or colour-list notices
        // instead of a change.
        tem(say("n_cor", ":cornome") + say("n_cor", ":cornome cinza"), "Exemplo: :cornome", "Cores disponíveis");
        tem(say("n_cor", ":cortexto") + say("n_cor", ":cortexto cinza"), "precisa informar uma cor", "Exemplo: :cortexto", "Cores disponíveis");
        assertEquals("#00FF00red", h.getHabboStats().cache.get("nome_cor") + "" + h.getHabboStats().cache.get("texto_cor"));
        // The last accepted colours, verde as #00FF00 and vermelho as red, must be in both the
        // stats cache and the users row.
        assertEquals("#00FF00red", query("SELECT CONCAT(nome_cor, texto_cor) FROM users WHERE id = ?", h.getHabboInfo().getId()));
    }

    @Test
    void emoji() throws Exception
    {
        Habbo h = novo("n_emoji", 1);
        // An empty argument, 0 and 190 must each be rejected as invalid.
        for (String x : new String[]{"", "0", "190"}) tem(say("n_emoji", ":emoji " + x), "Emoji inválido!");
        tem(say("n_emoji", ":emoji user ninguem"), "Usuário não encontrado");
        // For an existing user, the reply must hold that user's look as a figure= parameter.
        tem(say("n_emoji", ":emoji user n_emoji"), "figure=" + h.getHabboInfo().getLook() + "&");
        tem(say("n_emoji", ":emoji lista"), "2023 [habbopages/chat/emoji.txt]");
    }

    // RCON

    @Test
    void obtemInformacoes()
    {
        // The reply must contain the online count, MaxUsersOn as pico, the host's name and version
        // text, and an uptime in days and hours. The escaped quotes match the reply nested as a
        // string.
        tem(line("rcon obteminformacoes {}"), "onlines\\\":" + getGameEnvironment().getHabboManager().getOnlineCount(), "pico\\\":" + PHBPlugin.INSTANCE.MaxUsersOn, "Arcturus Morningstar 3.0.0 ", "1.5", "0 dia 0 hora, ");
    }

    @Test
    void responderMencao() throws Exception
    {
        Habbo h = novo("n_resposta", 1);
        // The rcon call must reply ok and store user_responder's value under respondermencao in
        // that user's stats cache.
        tem(line("rcon respondermencao {\"user_id\": " + h.getHabboInfo().getId() + ", \"user_responder\": \"n_resposta\"}"), "resposta para n_resposta.", "\"message\":\"ok\"");
        assertEquals("n_resposta", h.getHabboStats().cache.get("respondermencao"));
    }

    @Test
    void reiniciar() throws Exception
    {
        Habbo h = novo("n_rcon", 1);
        // Running cmd.exe fails here, so the reply must carry status 4 with that error. Trading
        // stays enabled, and h still gets 1050 [0] after 500 ms.
        tem(impresso(() -> line("rcon reiniciaremulador {}")), "{\"status\":4,\"message\":\"Cannot run program \\\"cmd.exe\\\"");
        assertTrue(RoomTrade.TRADING_ENABLED);
        Thread.sleep(500);
        assertEquals("[1050 [0]]", sent(h));
    }
}
