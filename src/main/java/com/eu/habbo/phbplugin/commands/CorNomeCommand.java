/*
 * Lets a player choose a name colour by typing a colour word. It maps the word to a code, puts the
 * code in the stats cache under "nome_cor" and writes it to the users table.
 */
package com.eu.habbo.phbplugin.commands;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.commands.Command;
import com.eu.habbo.habbohotel.gameclients.GameClient;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

public class CorNomeCommand extends Command
{
    public CorNomeCommand(String permission, String[] keys) {
        super(permission, keys);
    }

    @Override
    public boolean handle(GameClient gameClient, String[] strings)
            throws Exception
    {
        // With no colour argument it whispers usage and the colour list and returns false.
        if (strings.length < 2)
        {
            gameClient.getHabbo().whisper(Emulator.getTexts().getValue("phbplugin.cmd_nomecor.example"));
            gameClient.getHabbo().whisper(Emulator.getTexts().getValue("phbplugin.cmd_nomecor.cores"));
            return false;
        }
        String Cor = strings[1];
        String CorCodigo = "";
        // The accepted words come from the text settings and are matched ignoring case. Black maps
        // to "off", most colours to hex codes, and rainbow and aleatorio to those literal codes;
        // for example, the configured red word stores "#FF0000".
        if (Cor.equalsIgnoreCase(Emulator.getTexts().getValue("phbplugin.generico.preto"))) {
            CorCodigo = "off";
        } else if (Cor.equalsIgnoreCase(Emulator.getTexts().getValue("phbplugin.generico.verde"))) {
            CorCodigo = "#00FF00";
        } else if (Cor.equalsIgnoreCase(Emulator.getTexts().getValue("phbplugin.generico.vermelho"))) {
            CorCodigo = "#FF0000";
        } else if (Cor.equalsIgnoreCase(Emulator.getTexts().getValue("phbplugin.generico.amarelo"))) {
            CorCodigo = "#FFFF01";
        } else if (Cor.equalsIgnoreCase(Emulator.getTexts().getValue("phbplugin.generico.azul"))) {
            CorCodigo = "#0000FF";
        } else if (Cor.equalsIgnoreCase(Emulator.getTexts().getValue("phbplugin.generico.marrom"))) {
            CorCodigo = "#742F25";
        } else if (Cor.equalsIgnoreCase(Emulator.getTexts().getValue("phbplugin.generico.roxo"))) {
            CorCodigo = "#D300FF";
        } else if (Cor.equalsIgnoreCase(Emulator.getTexts().getValue("phbplugin.generico.rainbow"))) {
            CorCodigo = "rainbow";
        } else if (Cor.equalsIgnoreCase(Emulator.getTexts().getValue("phbplugin.generico.aleatorio"))) {
            CorCodigo = "aleatorio";
        } else {
            gameClient.getHabbo().whisper(Emulator.getTexts().getValue("phbplugin.cmd_nomecor.cores"));
            return false;
        }
        // The cache is set before the database write, so the colour takes effect this session even
        // if the SQL update fails; the failure is only logged.
        gameClient.getHabbo().getHabboStats().cache.put("nome_cor", CorCodigo);
        try (Connection connection = Emulator.getDatabase().getDataSource().getConnection(); PreparedStatement pstmt = connection.prepareStatement("UPDATE users SET nome_cor = ? WHERE id = ? LIMIT 1", Statement.RETURN_GENERATED_KEYS)) {
            pstmt.setString(1, CorCodigo);
            pstmt.setInt(2, gameClient.getHabbo().getHabboInfo().getId());
            pstmt.execute();
        } catch (SQLException e) {
            Emulator.getLogging().logSQLException(e);
        }
        // The success whisper follows the write attempt whatever its outcome.
        gameClient.getHabbo().whisper(Emulator.getTexts().getValue("phbplugin.cmd_nomecor.sucesso"));
        return true;
    }
}
