// Stand-in of the host.
package com.eu.habbo;

import com.eu.habbo.core.*;
import com.eu.habbo.database.*;
import com.eu.habbo.habbohotel.*;
import com.eu.habbo.habbohotel.users.*;
import com.eu.habbo.messages.*;
import com.eu.habbo.networking.gameserver.*;
import com.eu.habbo.networking.rconserver.*;
import com.eu.habbo.plugin.*;
import com.eu.habbo.plugin.events.emulator.*;
import com.eu.habbo.threading.*;
import java.io.*;
import java.util.*;
import java.util.regex.*;

public final class Emulator {
    public static boolean isReady;
    static final StringBuffer printed = new StringBuffer();
    static final Logging logging = new Logging();
    static int timeStarted;
    static ConfigurationManager config;
    static TextsManager texts;
    static Database database;
    static GameEnvironment gameEnvironment;
    static GameServer gameServer;
    static RCONServer rconServer;
    static ThreadPooling threading;
    static PluginManager pluginManager;
    static boolean main;

    public static void main(String[] args) throws Exception {
        main = true;
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) command(line);
        dispose();
    }

    /** Stand-in: disposes the plug-in; started by main, the process ends. */
    public static void dispose() {
        // Only the plug-in manager is disposed here, whereas the host's dispose also shuts down
        // its servers, game environment and database.
        pluginManager.dispose();
        if (main) System.exit(0);
    }

    /** Stand-in: boots once. */
    public static synchronized void start() throws Exception {
        if (isReady) return;
        timeStarted = getIntUnixTimestamp();
        config = new ConfigurationManager("stubs/config.ini");
        texts = new TextsManager();
        database = new Database(config);
        gameEnvironment = new GameEnvironment();
        gameEnvironment.getPermissionsManager().reload();
        gameServer = new GameServer();
        rconServer = new RCONServer();
        threading = new ThreadPooling(4);
        pluginManager = new PluginManager();
        pluginManager.load();
        pluginManager.fireEvent(new EmulatorLoadItemsManagerEvent());
        gameEnvironment.getItemManager().loadItems();
        pluginManager.fireEvent(new EmulatorLoadedEvent());
        isReady = true;
    }

    /** Stand-in: runs a typed line; gives what it printed. */
    public static synchronized String command(String line) {
        printed.setLength(0);
        String[] w = line.trim().split(" +", 3);
        try {
            if (w.length < 2) return "";
            if (w[0].equals("rcon")) print(rconServer.handle(w[1], w[2]));
            else if (w[0].endsWith(":")) send(w[0].replace(":", ""), 1314, line.substring(line.indexOf(':') + 1).trim(), 0);
            else if (w[1].equals("use")) send(w[0], 99, Integer.valueOf(w[2]), 0);
            else if (w[1].equals("disconnect")) gameEnvironment.getHabboManager().login(w[0]).disconnect();
            else if (w[1].equals("packet")) {
                List<Object> v = new ArrayList<>();
                for (Matcher m = Pattern.compile("\"([^\"]*)\"|(\\S+)").matcher(w[2]); m.find(); )
                    v.add(m.group(1) != null ? m.group(1) : m.group(2).matches("-?\\d+") ? (Object) Integer.valueOf(m.group(2)) : m.group(2));
                send(w[0], (Integer) v.remove(0), v.toArray());
            }
        } catch (Exception e) {
            e.printStackTrace();
            print(e);
        }
        return printed.toString();
    }

    private static void send(String username, int header, Object... values) throws Exception {
        Habbo habbo = gameEnvironment.getHabboManager().login(username);
        gameServer.getPacketManager().handlePacket(habbo.getClient(), ClientMessage.build(header, values));
    }

    /** Stand-in. */
    public static void print(Object line) { System.out.println(line); printed.append(line).append('\n'); }

    public static ConfigurationManager getConfig() { return config; }
    public static TextsManager getTexts() { return texts; }
    public static Database getDatabase() { return database; }
    public static GameServer getGameServer() { return gameServer; }
    public static RCONServer getRconServer() { return rconServer; }
    public static Logging getLogging() { return logging; }
    public static ThreadPooling getThreading() { return threading; }
    public static GameEnvironment getGameEnvironment() { return gameEnvironment; }
    public static PluginManager getPluginManager() { return pluginManager; }
    public static int getTimeStarted() { return timeStarted; }
    public static int getIntUnixTimestamp() { return (int) (System.currentTimeMillis() / 1000); }
}
