/*
 * Runs the plugin's startup registration in sequence: configuration, then texts, then chat
 * commands, then RCON message types. The command aliases are read from the texts registered just
 * before, so moving the text registration after the addCommand calls would break the lookups.
 */
package com.eu.habbo.phbplugin.eventloader;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.commands.CommandHandler;
import com.eu.habbo.phbplugin.commands.CorNomeCommand;
import com.eu.habbo.phbplugin.commands.CorTextoCommand;
import com.eu.habbo.phbplugin.commands.EmojiCommand;
import com.eu.habbo.phbplugin.rconcommands.DesligarEmuladorCommand;
import com.eu.habbo.phbplugin.rconcommands.ObtemInformacoesCommand;
import com.eu.habbo.phbplugin.rconcommands.ReiniciarEmuladorCommand;
import com.eu.habbo.phbplugin.rconcommands.ResponderMencaoCommand;

public class loadAll
{
    public static void loadAll()
    {
        // Config and texts load first because the addCommand calls below read alias keys that
        // LoadTexts registers.
        LoadConfig.loadConfig();
        LoadTexts.loadTexts();

        // The alias list is the text value split on ";". The default "cornome" yields the single
        // alias cornome.
        CommandHandler.addCommand(new CorNomeCommand("cmd_nomecor", Emulator.getTexts().getValue("commands.keys.cmd_nomecor").split(";")));
        CommandHandler.addCommand(new CorTextoCommand("cmd_cortexto", Emulator.getTexts().getValue("commands.keys.cmd_cortexto").split(";")));
        CommandHandler.addCommand(new EmojiCommand("cmd_emoji", Emulator.getTexts().getValue("commands.keys.cmd_emoji").split(";")));

        // Each RCON key is mapped to a command class rather than an instance.
        Emulator.getRconServer().addRCONMessage("respondermencao", ResponderMencaoCommand.class);
        Emulator.getRconServer().addRCONMessage("desligaremulador", DesligarEmuladorCommand.class);
        Emulator.getRconServer().addRCONMessage("reiniciaremulador", ReiniciarEmuladorCommand.class);
        Emulator.getRconServer().addRCONMessage("obteminformacoes", ObtemInformacoesCommand.class);
    }
}
