/*
 * Gives every test class a @BeforeAll hook that calls Emulator.start, plus helpers to log users
 * in, type lines at the host, run SQL and read back what a user's client received. Tests act only
 * through these helpers. The database, the config and each client's sent buffer are therefore
 * shared across tests, which keeps them apart by using their own usernames and rows.
 */
package com.eu.habbo.phbplugin;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.users.Habbo;

import java.sql.ResultSet;

import org.junit.jupiter.api.BeforeAll;

/**
 * Base of the tests: the stand-in host starts with the plug-in once per JVM (stubs/config.ini, whose keys
 * -D properties override, e.g. -Ddb.database=phb_teste).
 */
public abstract class HostTest
{
    @BeforeAll
    static void iniciar() throws Exception
    {
        Emulator.start();
    }

    /** The user's session; the first time, the user logs in and enters room 1. */
    protected static Habbo login(String name) throws Exception
    {
        return Emulator.getGameEnvironment().getHabboManager().login(name);
    }

    /** The typed line "name: text" (talk packet 1314); gives what was printed. */
    protected static String say(String name, String text)
    {
        return line(name + ": " + text);
    }

    /** A typed line of the start; gives what was printed. */
    protected static String line(String typed)
    {
        return Emulator.command(typed);
    }

    /**
     * Runs a statement for its side effect and discards whatever Emulator.getDatabase().sql
     * returns, unlike query.
     */
    protected static void sql(String update, Object... params)
    {
        Emulator.getDatabase().sql(update, params);
    }

    /** The first column of the first row; null when there is no row. */
    protected static Object query(String sql, Object... params) throws Exception
    {
        ResultSet set = Emulator.getDatabase().sql(sql, params);
        return set.next() ? set.getObject(1) : null;
    }

    /** Every packet sent to the user's client since the last call, as text, e.g. "[2704 [1, texto, 0]]". */
    protected static String sent(Habbo habbo)
    {
        String text = habbo.getClient().sent.toString();
        // Clearing right after reading makes each call return only what arrived since the previous
        // call. Tests call sent once to drop older packets before the step they check.
        habbo.getClient().sent.clear();
        return text;
    }
}
