/*
 * Lets a player choose a chat text colour by a localized or English word and maps it to one of six
 * colour names. The name goes into the stats cache under "texto_cor", which the chat handler reads
 * to prefix spoken messages, and is written to the users table.
 */
package com.eu.habbo.phbplugin.commands;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.commands.Command;
import com.eu.habbo.habbohotel.gameclients.GameClient;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

public class CorTextoCommand extends Command 
{
    public CorTextoCommand(String permission, String[] keys) 
    {
        super(permission, keys);
    }

    @Override
    public boolean handle(GameClient gameClient, String[] strings) throws Exception 
    {
        boolean result = false;
        boolean finished = false;
        // A missing argument gets two whispers and leaves result false.
        if(strings.length < 2)
        {
            gameClient.getHabbo().whisper(Emulator.getTexts().getValue("commands.texts.cmd_cortexto.erro"));
            gameClient.getHabbo().whisper(Emulator.getTexts().getValue("commands.texts.cmd_cortexto.exemplos"));
        }
        else
        {
            String Cor = strings[1];
            String CorCodigo = "";
            // Black also accepts "off" and "black" in any case. The other English names must match
            // case exactly, while the localized words ignore case, so "Red" is rejected unless it
            // matches the localized word.
            if (Cor.equalsIgnoreCase(Emulator.getTexts().getValue("phbplugin.generico.preto")) || Cor.equalsIgnoreCase("off") || Cor.equalsIgnoreCase("black")) {
                CorCodigo = "black";
            } else if (Cor.equalsIgnoreCase(Emulator.getTexts().getValue("phbplugin.generico.verde")) || Cor.equals("green")) {
                CorCodigo = "green";
            } else if (Cor.equalsIgnoreCase(Emulator.getTexts().getValue("phbplugin.generico.vermelho")) || Cor.equals("red")) {
                CorCodigo = "red";
            } else if (Cor.equalsIgnoreCase(Emulator.getTexts().getValue("phbplugin.generico.azul")) || Cor.equals("blue")) {
                CorCodigo = "blue";
            } else if (Cor.equalsIgnoreCase(Emulator.getTexts().getValue("phbplugin.generico.ciano")) || Cor.equals("cyan")) {
                CorCodigo = "cyan";
            } else if (Cor.equalsIgnoreCase(Emulator.getTexts().getValue("phbplugin.generico.roxo")) || Cor.equals("purple")) {
                CorCodigo = "purple";
            } else {
                gameClient.getHabbo().whisper(Emulator.getTexts().getValue("commands.texts.cmd_cortexto.cores"));
                // Marks an unknown colour, so the cache and database stay untouched and false is
                // returned.
                finished = true;
            }
            
            if(!finished) {
                // The cache is set before the database write, so the colour applies this session
                // even if the SQL update fails; errors are only logged and the success whisper
                // still follows.
                gameClient.getHabbo().getHabboStats().cache.put("texto_cor", CorCodigo);
                try (Connection connection = Emulator.getDatabase().getDataSource().getConnection(); PreparedStatement pstmt = connection.prepareStatement("UPDATE users SET texto_cor = ? WHERE id = ? LIMIT 1", Statement.RETURN_GENERATED_KEYS)) {
                    pstmt.setString(1, CorCodigo);
                    pstmt.setInt(2, gameClient.getHabbo().getHabboInfo().getId());
                    pstmt.execute();
                } catch (SQLException e) {
                    Emulator.getLogging().logSQLException(e);
                }
                gameClient.getHabbo().whisper(Emulator.getTexts().getValue("commands.texts.cmd_cortexto.ok"));
                result = true;
            }
        }
        return result;
    }
}
