/*
 * Adds permission columns for the plugin's commands and access flags to the `permissions` table at
 * startup, then reloads the emulator's permissions manager if anything changed. checkDatabase
 * calls registerPermission once per column and threads one boolean through every call. Each call
 * returns either the flag it was given or true, so once a call reports a change the flag stays
 * true to the end. Each registerPermission call also tries to add an `is_forsale` column to
 * `rooms`, and success there counts as a change too. Columns that already exist make their ALTER
 * fail and are left as they are, so the whole run can be repeated on every load.
 */
package com.eu.habbo.phbplugin.eventloader;

import com.eu.habbo.Emulator;
import com.eu.habbo.phbplugin.PHBPlugin;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RegisterCommandsPermissions {
    /**
     * Logs under the PHBPlugin class name, so these messages appear under the plugin's logger name
     * rather than this class's.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(PHBPlugin.class);
    /**
     * Needs the database reachable through Emulator.getDatabase() and, when a reload is triggered,
     * a game environment already created, since the last step reaches its permissions manager.
     */
    public static void checkDatabase(){
        LOGGER.info("[PHB Plugin] - Carregando permissoes...");
        // Starts false, so the manager is reloaded only when at least one ALTER in the calls below
        // succeeds.
        boolean reloadPermissions = false;
        // Each call passes the column name, the quoted ENUM value list spliced into the SQL as
        // written, and a default that is one of the listed values; for example cmd_slime becomes
        // an ENUM('0', '1', '2') column defaulting to '1'.
        reloadPermissions = registerPermission("cmd_slime", "'0', '1', '2'", "1", reloadPermissions);
        reloadPermissions = registerPermission("cmd_hug", "'0', '1', '2'", "1", reloadPermissions);
        reloadPermissions = registerPermission("cmd_nuke", "'0', '1', '2'", "1", reloadPermissions);
        reloadPermissions = registerPermission("cmd_afk", "'0', '1', '2'", "1", reloadPermissions);
        reloadPermissions = registerPermission("cmd_tptome", "'0', '1', '2'", "0", reloadPermissions);
        reloadPermissions = registerPermission("cmd_superpull", "'0', '1', '2'", "0", reloadPermissions);
        reloadPermissions = registerPermission("cmd_superpush", "'0', '1', '2'", "0", reloadPermissions);
        reloadPermissions = registerPermission("cmd_eventalert", "'0', '1', '2'", "0", reloadPermissions);
        reloadPermissions = registerPermission("cmd_mencionar", "'0', '1', '2'", "1", reloadPermissions);
        reloadPermissions = registerPermission("cmd_premiar", "'0', '1', '2'", "0", reloadPermissions);
        reloadPermissions = registerPermission("cmd_roomvideo", "'0', '1', '2'", "1", reloadPermissions);
        reloadPermissions = registerPermission("cmd_sexo", "'0', '1', '2'", "1", reloadPermissions);
        reloadPermissions = registerPermission("cmd_abrirquarto", "'0', '1', '2'", "0", reloadPermissions);
        reloadPermissions = registerPermission("cmd_fecharquarto", "'0', '1', '2'", "0", reloadPermissions);
        reloadPermissions = registerPermission("cmd_prefixo", "'0', '1', '2'", "1", reloadPermissions);
        reloadPermissions = registerPermission("cmd_prefixocor", "'0', '1', '2'", "1", reloadPermissions);
        reloadPermissions = registerPermission("cmd_nomecor", "'0', '1', '2'", "1", reloadPermissions);
        reloadPermissions = registerPermission("cmd_loteriacomprar", "'0', '1', '2'", "1", reloadPermissions);
        reloadPermissions = registerPermission("cmd_loteria", "'0', '1', '2'", "0", reloadPermissions);
        reloadPermissions = registerPermission("cmd_hotelvideo", "'0', '1', '2'", "0", reloadPermissions);
        reloadPermissions = registerPermission("cmd_eventosoff", "'0', '1', '2'", "1", reloadPermissions);
        reloadPermissions = registerPermission("cmd_cataltd", "'0', '1', '2'", "0", reloadPermissions);
        reloadPermissions = registerPermission("cmd_givecredits", "'0', '1', '2'", "0", reloadPermissions);
        reloadPermissions = registerPermission("cmd_givepoints", "'0', '1', '2'", "0", reloadPermissions);
        reloadPermissions = registerPermission("cmd_roompublic", "'0', '1', '2'", "0", reloadPermissions);
        reloadPermissions = registerPermission("cmd_emptyphb", "'0', '1', '2'", "1", reloadPermissions);
        // From here the lists mix: some columns allow only '0' and '1', others '0', '1' and '2',
        // and each column keeps the set given in its call.
        reloadPermissions = registerPermission("cmd_furnidata", "'0', '1'", "0", reloadPermissions);
        reloadPermissions = registerPermission("cmd_amarrar", "'0', '1'", "1", reloadPermissions);
        reloadPermissions = registerPermission("cmd_bater", "'0', '1'", "1", reloadPermissions);
        reloadPermissions = registerPermission("cmd_ondeta", "'0', '1'", "1", reloadPermissions);
        reloadPermissions = registerPermission("cmd_disablesex", "'0', '1'", "1", reloadPermissions);
        reloadPermissions = registerPermission("acc_hotel_alertltdbuy", "'0', '1'", "1", reloadPermissions);
        reloadPermissions = registerPermission("acc_removermobis", "'0', '1'", "0", reloadPermissions);
        reloadPermissions = registerPermission("cmd_hotelimage", "'0', '1'", "0", reloadPermissions);
        reloadPermissions = registerPermission("cmd_roomimage", "'0', '1'", "1", reloadPermissions);
        reloadPermissions = registerPermission("cmd_coloradd", "'0', '1'", "1", reloadPermissions);
        reloadPermissions = registerPermission("cmd_cortexto", "'0', '1'", "1", reloadPermissions);
        reloadPermissions = registerPermission("cmd_bemvindo", "'0', '1'", "0", reloadPermissions);
        reloadPermissions = registerPermission("cmd_sellroom", "'0', '1', '2'", "1", reloadPermissions);
        reloadPermissions = registerPermission("cmd_buyroom", "'0', '1', '2'", "1", reloadPermissions);
        reloadPermissions = registerPermission("cmd_viewfakes", "'0', '1', '2'", "0", reloadPermissions);
        reloadPermissions = registerPermission("cmd_dj", "'0', '1', '2'", "0", reloadPermissions);
        reloadPermissions = registerPermission("cmd_editaritem", "'0', '1', '2'", "0", reloadPermissions);
        reloadPermissions = registerPermission("cmd_layphb", "'0', '1', '2'", "1", reloadPermissions);
        reloadPermissions = registerPermission("cmd_tproom", "'0', '1', '2'", "0", reloadPermissions);
        reloadPermissions = registerPermission("cmd_mudardono", "'0', '1', '2'", "0", reloadPermissions);
        reloadPermissions = registerPermission("cmd_emoji", "'0', '1', '2'", "1", reloadPermissions);
        reloadPermissions = registerPermission("cmd_rolldice", "'0', '1', '2'", "1", reloadPermissions);
        reloadPermissions = registerPermission("cmd_closedice", "'0', '1', '2'", "1", reloadPermissions);
        // This and a few later columns default to '2', the highest value of their three-value
        // list.
        reloadPermissions = registerPermission("acc_closedice_room", "'0', '1', '2'", "2", reloadPermissions);
        reloadPermissions = registerPermission("cmd_pay", "'0', '1', '2'", "2", reloadPermissions);
        reloadPermissions = registerPermission("cmd_staffson", "'0', '1', '2'", "0", reloadPermissions);
        reloadPermissions = registerPermission("cmd_userson", "'0', '1', '2'", "0", reloadPermissions);
        reloadPermissions = registerPermission("cmd_rankalert", "'0', '1', '2'", "0", reloadPermissions);
        reloadPermissions = registerPermission("cmd_inv", "'0', '1', '2'", "0", reloadPermissions);
        reloadPermissions = registerPermission("cmd_flaguser", "'0', '1', '2'", "0", reloadPermissions);
        reloadPermissions = registerPermission("cmd_builder", "'0', '1', '2'", "1", reloadPermissions);
        reloadPermissions = registerPermission("cmd_invisiblephb", "'0', '1', '2'", "0", reloadPermissions);
        reloadPermissions = registerPermission("acc_override_blockcmd", "'0', '1'", "0", reloadPermissions);
        reloadPermissions = registerPermission("cmd_blockcmd", "'0', '1', '2'", "0", reloadPermissions);
        reloadPermissions = registerPermission("acc_override_sex", "'0', '1'", "0", reloadPermissions);
        reloadPermissions = registerPermission("cmd_update_catalog_phb", "'0', '1'", "0", reloadPermissions);
        reloadPermissions = registerPermission("cmd_nitro", "'0', '1'", "0", reloadPermissions);
        reloadPermissions = registerPermission("cmd_youtube", "'0', '1', '2'", "2", reloadPermissions);
        reloadPermissions = registerPermission("cmd_roomcooldown", "'0', '1'", "0", reloadPermissions);
        reloadPermissions = registerPermission("acc_override_roomcooldown", "'0', '1'", "0", reloadPermissions);
        reloadPermissions = registerPermission("cmd_pontopromo", "'0', '1'", "0", reloadPermissions);
        reloadPermissions = registerPermission("cmd_giveachievement", "'0', '1'", "0", reloadPermissions);
        reloadPermissions = registerPermission("cmd_roomrandomuser", "'0', '1', '2'", "2", reloadPermissions);
        reloadPermissions = registerPermission("cmd_randomuser", "'0', '1', '2'", "0", reloadPermissions);
        reloadPermissions = registerPermission("acc_delete_any_room", "'0', '1'", "0", reloadPermissions);
        reloadPermissions = registerPermission("cmd_onlines", "'0', '1'", "1", reloadPermissions);
        reloadPermissions = registerPermission("cmd_addvideo", "'0', '1'", "1", reloadPermissions);
        reloadPermissions = registerPermission("cmd_gerenciartv", "'0', '1'", "1", reloadPermissions);
        reloadPermissions = registerPermission("acc_mencao_everyone", "'0', '1'", "0", reloadPermissions);
        reloadPermissions = registerPermission("acc_mencao_staff", "'0', '1'", "0", reloadPermissions);
        reloadPermissions = registerPermission("acc_mencao_room", "'0', '1'", "0", reloadPermissions);
        reloadPermissions = registerPermission("acc_mencao_friends", "'0', '1'", "0", reloadPermissions);
        reloadPermissions = registerPermission("acc_mencao_user", "'0', '1'", "1", reloadPermissions);
        reloadPermissions = registerPermission("cmd_youtubemusic", "'0', '1', '2'", "2", reloadPermissions);
        reloadPermissions = registerPermission("cmd_roomiframe", "'0', '1', '2'", "2", reloadPermissions);
        reloadPermissions = registerPermission("cmd_loginstaff", "'0', '1'", "0", reloadPermissions);
        // The reload lets the permissions manager see the newly added columns; it is skipped when
        // no ALTER succeeded.
        if(reloadPermissions){
            Emulator.getGameEnvironment().getPermissionsManager().reload();
        }
    }
    /**
     * Tries to add one ENUM column named after the permission, then the rooms column, and returns
     * true if either ALTER succeeded, otherwise the defaultReturn passed in. Example: with
     * defaultReturn false and both cmd_hug and is_forsale already present, both statements fail
     * and false comes back; if cmd_hug is new, true comes back even though the second ALTER fails.
     */
    private static boolean registerPermission(String name, String options, String defaultValue,
                                              boolean defaultReturn){
        // Name, options and default are concatenated into the statement text because a column name
        // and an ENUM definition cannot be bound as parameters; for cmd_hug the text is ALTER
        // TABLE `permissions` ADD `cmd_hug` ENUM( '0', '1', '2' ) NOT NULL DEFAULT '1'.
        // Try-with-resources closes the connection even when execute throws.
        try (Connection connection = Emulator.getDatabase().getDataSource().getConnection();
             PreparedStatement statement = connection.prepareStatement("ALTER TABLE  `permissions` ADD  `" + name +
                     "` ENUM(  " + options + " ) NOT NULL DEFAULT  '" + defaultValue + "'")) {
            // Throws SQLException when the column already exists or the ALTER fails for any other
            // reason; the empty catch below then leaves defaultReturn unchanged and moves on to
            // the second statement.
            statement.execute();
            // Logged only after a successful add, so each column is reported once, on the run that
            // creates it.
            LOGGER.info("[PHB Plugin] - Adicionando a permissao \""+name+"\"!");
            // Stores the change in the parameter instead of returning, so the rooms ALTER below
            // still runs.
            defaultReturn = true;
        } catch (SQLException e) {
        }
        // Opens its own connection, so this statement runs whether or not the first one failed.
        try (Connection connection = Emulator.getDatabase().getDataSource().getConnection();
             PreparedStatement statement = connection.prepareStatement("ALTER TABLE  `rooms` ADD  `is_forsale` ENUM(  "
                     + options + " ) NOT NULL DEFAULT  '0'")) {
            // The is_forsale column reuses the option list of the permission being registered
            // but always defaults to '0'. It is tried after every permission add, so it is added
            // at most once and later attempts fail into the catch.
            statement.execute();
            // Reports a change whenever the rooms column was added, whatever happened to the
            // permission column.
            return true;
        } catch (SQLException e2) {
            // Any failure of this statement, including a missing table or a lost connection,
            // is swallowed here and counts as no change.
            return defaultReturn;
        }
    }
}
