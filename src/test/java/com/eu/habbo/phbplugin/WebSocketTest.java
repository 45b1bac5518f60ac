/*
 * Drives the plugin's WebSocket server over a plain TCP socket, building and reading frames by
 * hand, and checks session start, mentions, a word-filter alert and the close frame sent on
 * disconnect. ws opens and authenticates a socket, send writes one masked client frame, and next
 * reads one server frame and flattens its JSON, so the assertions compare short comma-separated
 * strings.
 */
package com.eu.habbo.phbplugin;

import com.eu.habbo.habbohotel.permissions.*;
import com.eu.habbo.habbohotel.users.Habbo;
import com.eu.habbo.phbplugin.websockets.WebSocketManager;
import java.io.*;
import java.net.Socket;
import org.junit.jupiter.api.Test;
import static com.eu.habbo.Emulator.*;
import static org.junit.jupiter.api.Assertions.*;

class WebSocketTest extends HostTest
{
    static Socket ws(Habbo h) throws Exception
    {
        Socket s = new Socket("127.0.0.1", getConfig().getInt("ws.port"));
        s.setSoTimeout(5000);
        s.getOutputStream().write("GET / HTTP/1.1\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Key: a\r\nSec-WebSocket-Version: 13\r\n\r\n".getBytes());
        // Only one byte of the handshake reply is read here; next later skips ahead to the first
        // text frame, which discards the rest of the reply.
        s.getInputStream().read();
        send(s, "sso", "ticket\":\"");
        sso(s, h);
        return s;
    }

    static void sso(Socket s, Habbo h) throws Exception
    {
        send(s, "sso", "ticket\":\"" + h.getHabboInfo().getSso());
        assertTrue(next(s).startsWith("session_data,id:" + h.getHabboInfo().getId()));
    }

    static void send(Socket s, String h, String d) throws Exception
    {
        d = "{\"header\":\"" + h + "\",\"data\":{\"" + d + "\"}}";
        // 0x81 marks a final text frame and 128 + length sets the mask bit, so the payload must
        // stay under 126 bytes; with four zero mask bytes the payload goes out as written. A
        // 40-byte payload gives a length byte of 168.
        s.getOutputStream().write(("\201" + (char) (128 + d.length()) + "\0\0\0\0" + d).getBytes("latin1"));
    }

    static String next(Socket s) throws Exception
    {
        DataInputStream in = new DataInputStream(s.getInputStream());
        while (in.readByte() != -127);
        int n = in.read();
        // Lengths up to 125 sit in the second byte; 126 means the next two bytes hold the length.
        byte[] b = new byte[n == 126 ? in.readUnsignedShort() : n];
        in.readFully(b);
        // Keys and JSON punctuation are stripped and a space is appended, so
        // {"header":"mencao","data":{"a":"b"}} becomes "mencao,a:b " and several frames can be
        // concatenated for one comparison.
        return new String(b, "UTF-8").replaceAll("\"(header|data)\":|[{}\"]", "") + " ";
    }

    @Test
    void sessaoMencoesEDesconexao() throws Exception
    {
        sql("INSERT IGNORE INTO users (username) VALUES ('n_semticket')");
        login("n_semticket");
        Habbo a = login("admin"), j = login("jogador");
        Socket sj = ws(j), sa = ws(a);
        j.giveCredits(5);
        line("jogador packet 105");
        WebSocketManager.getInstance().handle(WebSocketManager.getInstance().getClientManager().getWebSocketClientForHabbo(j.getHabboInfo().getId()), "{\"header\":\"respondermencao\",\"data\":{\"user\":\"admin\"}}");
        line("jogador packet 2312 1 \"\"");
        a.getHabboInfo().getRank().getPermissions().put("acc_mencao_everyone", new Permission("", PermissionSetting.ALLOWED));
        say("admin", "@everyone x");
        getConfig().update("phbplugin.wordfilter.alert.minrank", "7");
        sql("INSERT IGNORE INTO wordfilter (`key`) VALUES ('bobo')");
        say("admin", "bobo");
        String e = "mencao,mensagem:@everyone x,remetente:admin,room_id:1 ";
        // The admin first receives the @everyone mention, then the word-filter alert for "bobo",
        // since the alert rank was set to 7.
        assertTrue((next(sa) + next(sa)).matches(e + ".*WordFilter.*"));
        send(sa, "respondermencao", "user\":\"jogador");
        sso(sa, a);
        say("admin", "x");
        assertEquals("update_credits,credits:5 exit_room, entry_room,room_id:1 " + e + e.replace("everyone", "jogador"), next(sj) + next(sj) + next(sj) + next(sj) + next(sj));
        line("jogador disconnect");
        // 0x88 is a WebSocket close frame, so the disconnect command must also end the WebSocket
        // session.
        assertEquals(0x88, sj.getInputStream().read());
    }
}
