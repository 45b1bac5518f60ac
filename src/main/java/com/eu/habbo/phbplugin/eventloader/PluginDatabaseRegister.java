/*
 * Extends the emulator's MySQL schema at startup by adding plugin columns to the permissions,
 * users and rooms tables and creating the plugin's own tables. The entry method runs every step
 * one after another, and each step borrows its own connection from the emulator's pool. Each step
 * runs a single DDL statement, logs a line and returns true, or returns false without logging when
 * an SQLException occurs. The statements use no IF NOT EXISTS, so on a database that already has
 * the column or table MySQL rejects them, and that step quietly does nothing. The entry method
 * ignores every result, so one failure never stops the later steps.
 */
package com.eu.habbo.phbplugin.eventloader;

import com.eu.habbo.Emulator;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PluginDatabaseRegister
{
    /**
     * Unlike the config loader, this logger is named after this class.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(PluginDatabaseRegister.class);

    /**
     * Columns are added first, then tables, but no step depends on another, so the order only
     * affects the order of the log lines.
     */
    public static void checkPluginDB()
    {
        LOGGER.info("[PHB Plugin] - Carregando campos do banco de dados...");

        // Each call builds one statement from the name and default; for example ("respects", 3)
        // gives ALTER TABLE `permissions` ADD COLUMN `respects` INT NOT NULL DEFAULT '3';.
        registerPermissionInt("respects",3);
        registerPermissionInt("respectspet",3);
        registerPermissionInt("premiar_moedas",100);
        registerPermissionInt("premiar_duckets",100);
        registerPermissionInt("premiar_diamantes",10);
        registerPermissionInt("premiar_gotw",0);
        registerPermissionInt("premiar_conquistas",3);
        registerPermissionInt("promo_conquistas",3);
        // Integer columns on users start at 0 for every existing and new row because the column is
        // NOT NULL with that default.
        registerUserInt("game_level",0);
        registerUserInt("game_total_level",0);
        registerUserInt("promo_level",0);
        // These string columns are nullable VARCHAR(110); an empty-string default stores an empty
        // string, not NULL.
        registerUser("prefixo","off");
        registerUser("prefixo_cor","");
        registerUser("nome_cor","");
        registerUser("texto_cor","black");
        // The options text goes into the ENUM list as written, so it must already be a quoted,
        // comma-separated list, and the default must be one of its entries or MySQL rejects the
        // statement.
        registerUserEnum("event_alert", "'true', 'false'", "true");
        registerUserEnum("sex_enabled", "'true', 'false'", "true");
        registerUserEnum("nitro_enabled","'true', 'false'","false");
        registerUser("loginstaff_pin","123");

        // This is the only column added to the rooms table.
        registerRoomInt("phbplugin_cooldown",0);

        // Each table method creates one fixed table; if the table already exists, it returns false
        // and leaves the table unchanged.
        CriarTabelaGraficos();
        CriarTabelaPHBCommandLogs();
        CriarTabelaArcas();
        CriarTabelaPegarMobisLogs();
        CriarTabelaWiredDarMobi();
        CriarTabelaMarketplaceLogs();
        CriarTabelaPayLogs();
        CriarTabelaRoomBlockCMD();
        CriarTabelaYoutubeTv();
        CriarTabelaLoteria();
        CriarTabelaRedeemLogs();
    }

    /**
     * Returns true only when the ALTER succeeded, and that is also the only case that logs, so the
     * log lists just the columns newly added on this run.
     */
    private static boolean registerPermissionInt(String name, Integer defaultValue)
    {
        // try-with-resources returns the pooled connection and closes the statement on both the
        // success and the failure path.
        try (Connection connection = Emulator.getDatabase().getDataSource().getConnection())
        {
            // The Integer default is placed inside quotes; MySQL converts the quoted number to INT
            // for the DEFAULT clause.
            try (PreparedStatement statement = connection.prepareStatement("ALTER TABLE `permissions` ADD COLUMN `" + name + "` INT NOT NULL DEFAULT '" + defaultValue + "';"))
            {
                statement.execute();

                LOGGER.info("[PHB Plugin] - Adicionando campo int \"" + name + "\" na tabela permissions!");
                return true;
            }
        }
        catch (SQLException e)
        {
            // Any SQLException ends here with no log, most often a duplicate column on the second
            // and later startups, but also real failures such as a missing table.
            return false;
        }
    }

    /**
     * Same pattern as the permissions helper, but it targets the rooms table.
     */
    private static boolean registerRoomInt(String name, Integer defaultValue)
    {
        try (Connection connection = Emulator.getDatabase().getDataSource().getConnection())
        {
            try (PreparedStatement statement = connection.prepareStatement("ALTER TABLE `rooms` ADD COLUMN `" + name + "` INT NOT NULL DEFAULT '" + defaultValue + "';"))
            {
                statement.execute();

                LOGGER.info("[PHB Plugin] - Adicionando campo int \"" + name + "\" na tabela rooms!");
                return true;
            }
        }
        catch (SQLException e)
        {
            return false;
        }
    }

    /**
     * Same pattern again, with the users table as the target.
     */
    private static boolean registerUserInt(String name, Integer defaultValue)
    {
        try (Connection connection = Emulator.getDatabase().getDataSource().getConnection())
        {
            try (PreparedStatement statement = connection.prepareStatement("ALTER TABLE `users` ADD COLUMN `" + name + "` INT NOT NULL DEFAULT '" + defaultValue + "';"))
            {
                statement.execute();

                LOGGER.info("[PHB Plugin] - Adicionando campo int \"" + name + "\" na tabela users!");
                return true;
            }
        }
        catch (SQLException e)
        {
            return false;
        }
    }

    /**
     * The string default is wrapped in single quotes inside the SQL, so a default containing a
     * quote would break the statement, and this method would return false.
     */
    private static boolean registerUser(String name, String defaultValue)
    {
        try (Connection connection = Emulator.getDatabase().getDataSource().getConnection())
        {
            // The column is nullable here, unlike the INT helpers, which add NOT NULL columns.
            try (PreparedStatement statement = connection.prepareStatement("ALTER TABLE `users` ADD COLUMN `" + name + "` VARCHAR(110) NULL DEFAULT '" + defaultValue + "';"))
            {
                statement.execute();

                LOGGER.info("[PHB Plugin] - Adicionando campo \"" + name + "\" na tabela users!");
                return true;
            }
        }
        catch (SQLException e)
        {
            return false;
        }
    }

    /**
     * With the arguments ("event_alert", "'true', 'false'", "true") this builds ALTER TABLE
     * `users` ADD `event_alert` ENUM( 'true', 'false' ) NOT NULL DEFAULT 'true'; the extra spaces
     * are harmless to MySQL.
     */
    private static boolean registerUserEnum(String name, String options, String defaultValue)
    {
        try (Connection connection = Emulator.getDatabase().getDataSource().getConnection())
        {
            try (PreparedStatement statement = connection.prepareStatement("ALTER TABLE  `users` ADD  `" + name + "` ENUM(  " + options + " ) NOT NULL DEFAULT  '" + defaultValue + "'"))
            {
                statement.execute();

                LOGGER.info("[PHB Plugin] - Adicionando campo enum \"" + name + "\" na tabela users!");
                return true;
            }
        }
        catch (SQLException e)
        {
            return false;
        }
    }

    /**
     * Creates the online-count history table, with its row count and a timestamp per row.
     */
    private static boolean CriarTabelaGraficos()
    {
        try (Connection connection = Emulator.getDatabase().getDataSource().getConnection())
        {
            // The UNIQUE index on timestamp allows only one row per timestamp value, so a second
            // insert with the same value fails.
            try (PreparedStatement statement = connection.prepareStatement("CREATE TABLE `graficos_phbplugin` (`id` INT(11) NOT NULL AUTO_INCREMENT,`onlines` INT(11) NULL DEFAULT NULL,`timestamp` INT(11) NULL DEFAULT NULL,PRIMARY KEY (`id`) USING BTREE,UNIQUE INDEX `timestamp` (`timestamp`) USING BTREE) COLLATE='latin1_swedish_ci' ENGINE=InnoDB ROW_FORMAT=COMPACT AUTO_INCREMENT=0;"))
            {
                statement.execute();

                LOGGER.info("[PHB Plugin] - Criando tabela 'graficos_phbplugin'...");
                return true;
            }
        }
        catch (SQLException e)
        {
            return false;
        }
    }

    /**
     * Creates the command log table read by user, user plus time, or command name.
     */
    private static boolean CriarTabelaPHBCommandLogs()
    {
        try (Connection connection = Emulator.getDatabase().getDataSource().getConnection())
        {
            // This table uses the MyISAM engine, while every other table here uses InnoDB, and it
            // has no primary key, only the three secondary indexes.
            try (PreparedStatement statement = connection.prepareStatement("CREATE TABLE `phbcommandlogs` (`user_id` INT(11) NOT NULL,`room_id` INT(11) NOT NULL,`timestamp` INT(11) NOT NULL,`command` VARCHAR(256) NOT NULL DEFAULT '' COLLATE 'latin1_swedish_ci',`params` VARCHAR(256) NOT NULL DEFAULT '' COLLATE 'latin1_swedish_ci',`succes` ENUM('no','yes') NOT NULL DEFAULT 'yes' COLLATE 'latin1_swedish_ci',INDEX `user_id` (`user_id`) USING BTREE,INDEX `user_data` (`user_id`, `timestamp`) USING BTREE,INDEX `command` (`command`) USING BTREE)COLLATE='latin1_swedish_ci'ENGINE=MyISAM ROW_FORMAT=DYNAMIC;"))
            {
                statement.execute();

                LOGGER.info("[PHB Plugin] - Criando tabela 'phbcommandlogs'...");
                return true;
            }
        }
        catch (SQLException e)
        {
            return false;
        }
    }

    private static boolean CriarTabelaArcas()
    {
        try (Connection connection = Emulator.getDatabase().getDataSource().getConnection())
        {
            // The premio_tipo ENUM allows only the five listed kinds, and inserting any other
            // value fails under strict SQL mode.
            try (PreparedStatement statement = connection.prepareStatement("CREATE TABLE `phbplugin_arcas` (`id` INT(11) NOT NULL AUTO_INCREMENT,`item_id` INT(11) NOT NULL DEFAULT '0',`premio` INT(11) NOT NULL DEFAULT '0',`premio_tipo` ENUM('moedas','duckets','diamantes','gotw','item') NOT NULL DEFAULT 'moedas' COLLATE 'latin1_swedish_ci',PRIMARY KEY (`id`) USING BTREE)COLLATE='latin1_swedish_ci'ENGINE=InnoDB;"))
            {
                statement.execute();

                LOGGER.info("[PHB Plugin] - Criando tabela 'phbplugin_arcas'...");
                return true;
            }
        }
        catch (SQLException e)
        {
            return false;
        }
    }

    /**
     * Creates the marketplace log table; nearly every column is nullable, and the limited columns
     * default to 0.
     */
    private static boolean CriarTabelaMarketplaceLogs()
    {
        try (Connection connection = Emulator.getDatabase().getDataSource().getConnection())
        {
            // Seller and buyer are stored as INT ids, and time is an INT column like the other log
            // tables, except the wired one.
            try (PreparedStatement statement = connection.prepareStatement("CREATE TABLE `phbplugin_marketplace_logs` (`id` INT(11) NOT NULL AUTO_INCREMENT,`item_id` INT(11) NULL DEFAULT NULL,`base_item_id` INT(11) NULL DEFAULT NULL,`vendedor` INT(11) NULL DEFAULT NULL,`comprador` INT(11) NULL DEFAULT NULL,`limited_sells` INT(11) NULL DEFAULT '0',`limited_stack` INT(11) NULL DEFAULT '0',`time` INT(11) NULL DEFAULT NULL,PRIMARY KEY (`id`) USING BTREE)COLLATE='latin1_swedish_ci'ENGINE=InnoDB AUTO_INCREMENT=0;"))
            {
                statement.execute();

                LOGGER.info("[PHB Plugin] - Criando tabela 'phbplugin_marketplace_logs'...");
                return true;
            }
        }
        catch (SQLException e)
        {
            return false;
        }
    }

    /**
     * In the pay log table every column is NOT NULL with a default of 0, so an insert may leave
     * out any of them.
     */
    private static boolean CriarTabelaPayLogs()
    {
        try (Connection connection = Emulator.getDatabase().getDataSource().getConnection())
        {
            try (PreparedStatement statement = connection.prepareStatement("CREATE TABLE `phbplugin_paylogs` (`id` INT(11) NOT NULL AUTO_INCREMENT,`user_envia` INT(11) NOT NULL DEFAULT '0',`user_recebe` INT(11) NOT NULL DEFAULT '0',`valor` INT(11) NOT NULL DEFAULT '0',`currency` INT(11) NOT NULL DEFAULT '0',`time` INT(11) NOT NULL DEFAULT '0',PRIMARY KEY (`id`) USING BTREE)COLLATE='latin1_swedish_ci'ENGINE=InnoDB;"))
            {
                statement.execute();

                LOGGER.info("[PHB Plugin] - Criando tabela 'phbplugin_paylogs'...");
                return true;
            }
        }
        catch (SQLException e)
        {
            return false;
        }
    }

    /**
     * Creates the log of furni picked up, with user, item, item owner, room and time, all
     * nullable.
     */
    private static boolean CriarTabelaPegarMobisLogs()
    {
        try (Connection connection = Emulator.getDatabase().getDataSource().getConnection())
        {
            try (PreparedStatement statement = connection.prepareStatement("CREATE TABLE `phbplugin_pegarmobis_logs` (`id` INT(11) NOT NULL AUTO_INCREMENT,`user_id` INT(11) NULL DEFAULT NULL,`item_id` INT(11) NULL DEFAULT NULL,`dono_item_id` INT(11) NULL DEFAULT NULL,`quarto_id` INT(11) NULL DEFAULT NULL,`time` INT(11) NULL DEFAULT NULL,PRIMARY KEY (`id`) USING BTREE)COLLATE='latin1_swedish_ci'ENGINE=InnoDB;"))
            {
                statement.execute();

                LOGGER.info("[PHB Plugin] - Criando tabela 'phbplugin_pegarmobis_logs'...");
                return true;
            }
        }
        catch (SQLException e)
        {
            return false;
        }
    }

    /**
     * Creates the per-room list of blocked commands, storing the command name as VARCHAR(100).
     */
    private static boolean CriarTabelaRoomBlockCMD()
    {
        try (Connection connection = Emulator.getDatabase().getDataSource().getConnection())
        {
            try (PreparedStatement statement = connection.prepareStatement("CREATE TABLE `phbplugin_roomblockcmd` (`id` INT(11) NOT NULL AUTO_INCREMENT,`room_id` INT(11) NULL DEFAULT NULL,`comando` VARCHAR(100) NULL DEFAULT NULL COLLATE 'latin1_swedish_ci',`timestamp` INT(11) NULL DEFAULT NULL,`user` INT(11) NULL DEFAULT NULL,PRIMARY KEY (`id`) USING BTREE)COLLATE='latin1_swedish_ci'ENGINE=InnoDB;"))
            {
                statement.execute();

                LOGGER.info("[PHB Plugin] - Criando tabela 'phbplugin_roomblockcmd'...");
                return true;
            }
        }
        catch (SQLException e)
        {
            return false;
        }
    }

    /**
     * Creates the table that records which user already received furni from a given wired, by
     * user, room, item and wired id.
     */
    private static boolean CriarTabelaWiredDarMobi()
    {
        try (Connection connection = Emulator.getDatabase().getDataSource().getConnection())
        {
            // Here timestamp is VARCHAR(50) rather than INT, so readers must treat it as text and
            // not compare it numerically.
            try (PreparedStatement statement = connection.prepareStatement("CREATE TABLE `phbplugin_wired_givefurni` (`id` INT(11) NOT NULL AUTO_INCREMENT,`user_id` INT(11) NOT NULL,`room_id` INT(11) NOT NULL,`item_id` INT(11) NOT NULL,`wired_id` INT(11) NOT NULL,`timestamp` VARCHAR(50) NOT NULL COLLATE 'latin1_swedish_ci',PRIMARY KEY (`id`) USING BTREE)COMMENT='Tabela respons\u00e1vel por salvar dados do Wired de dar mobis somente uma vez.'COLLATE='latin1_swedish_ci'ENGINE=InnoDB;"))
            {
                statement.execute();

                LOGGER.info("[PHB Plugin] - Criando tabela 'phbplugin_wired_givefurni'...");
                return true;
            }
        }
        catch (SQLException e)
        {
            return false;
        }
    }

    /**
     * Creates the table of stored video entries per user, with an id, title and channel, all
     * nullable.
     */
    private static boolean CriarTabelaYoutubeTv()
    {
        try (Connection connection = Emulator.getDatabase().getDataSource().getConnection())
        {
            try (PreparedStatement statement = connection.prepareStatement("CREATE TABLE `phbplugin_youtubetv` (`id` INT(11) NOT NULL AUTO_INCREMENT,`user_id` INT(11) NULL DEFAULT NULL,`video_id` VARCHAR(100) NULL DEFAULT NULL COLLATE 'latin1_swedish_ci',`video_titulo` VARCHAR(150) NULL DEFAULT NULL COLLATE 'latin1_swedish_ci',`video_canal` VARCHAR(100) NULL DEFAULT NULL COLLATE 'latin1_swedish_ci',PRIMARY KEY (`id`) USING BTREE)COLLATE='latin1_swedish_ci'ENGINE=InnoDB AUTO_INCREMENT=0;"))
            {
                statement.execute();

                LOGGER.info("[PHB Plugin] - Criando tabela 'phbplugin_youtubetv'...");
                return true;
            }
        }
        catch (SQLException e)
        {
            return false;
        }
    }

    /**
     * Creates the lottery entry table, one row per user entry with a timestamp.
     */
    private static boolean CriarTabelaLoteria()
    {
        try (Connection connection = Emulator.getDatabase().getDataSource().getConnection())
        {
            try (PreparedStatement statement = connection.prepareStatement("CREATE TABLE `users_loteria` (`id` INT(11) NOT NULL AUTO_INCREMENT,`user_id` INT(11) NULL DEFAULT NULL,`timestamp` INT(11) NULL DEFAULT NULL,PRIMARY KEY (`id`) USING BTREE) COMMENT='PHB PLUGIN'COLLATE='latin1_swedish_ci' ENGINE=InnoDB AUTO_INCREMENT=0;"))
            {
                statement.execute();

                LOGGER.info("[PHB Plugin] - Criando tabela 'users_loteria'...");
                return true;
            }
        }
        catch (SQLException e)
        {
            return false;
        }
    }

    /**
     * Creates the redeem log table, with user, item, type, amount and an INT date.
     */
    private static boolean CriarTabelaRedeemLogs()
    {
        try (Connection connection = Emulator.getDatabase().getDataSource().getConnection())
        {
            // This table has no primary key; id is AUTO_INCREMENT and is covered by a plain INDEX,
            // which meets MySQL's rule that an auto-increment column must be indexed.
            try (PreparedStatement statement = connection.prepareStatement("CREATE TABLE `phbplugin_redeem_logs` (`id` INT(11) NOT NULL AUTO_INCREMENT,`user_id` INT(11) NULL DEFAULT NULL,`item_id` INT(11) NULL DEFAULT NULL,`base_item_id` INT(11) NULL DEFAULT NULL,`type` INT(11) NULL DEFAULT NULL,`amount` INT(11) NULL DEFAULT NULL,`date` INT(11) NULL DEFAULT NULL,INDEX `id` (`id`) USING BTREE) COLLATE='latin1_swedish_ci' ENGINE=InnoDB AUTO_INCREMENT=0;"))
            {
                statement.execute();

                LOGGER.info("[PHB Plugin] - Criando tabela 'phbplugin_redeem_logs'...");
                return true;
            }
        }
        catch (SQLException e)
        {
            // As in every other step, a failure is swallowed and the caller does not read the
            // false result.
            return false;
        }
    }
}
