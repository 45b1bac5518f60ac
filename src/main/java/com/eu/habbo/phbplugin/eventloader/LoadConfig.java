/*
 * Registers the plugin's configuration keys, each paired with a default string value, through the
 * emulator's config object, and logs one line before it starts. Every value is passed as a string,
 * including numbers, "0"/"1" flags and URL templates, so code that reads a key must parse it. All
 * registrations run in one try block inside a single static method, so an exception stops the
 * remaining keys and is only logged.
 */
package com.eu.habbo.phbplugin.eventloader;

import com.eu.habbo.Emulator;
import com.eu.habbo.phbplugin.PHBPlugin;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoadConfig
{
    /**
     * The logger is built from the plugin's main class, so these messages appear under that
     * logger's name rather than this class's.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(PHBPlugin.class);

    /**
     * Static and stateless; each call registers the same fixed keys with the same values in the
     * order written below.
     */
    public static void loadConfig()
    {
        // One try covers every registration, so if any call throws, the keys before it stay
        // registered and every key after it is skipped.
        try
        {
            LOGGER.info("[PHB Plugin] - Carregando configuracoes do emulador...");

            // Fun //
            Emulator.getConfig().register("fun.cmd_hug.enable","9");
            // Fim Fun //

            // Comandos //
            // Loteria  //
            Emulator.getConfig().register("commands.option.cmd_loteria.contar","contar");
            // The lottery subcommand keys use the subcommand word itself as their value, alongside
            // the separate diamond amount key that follows.
            Emulator.getConfig().register("commands.option.cmd_loteria.premiar","premiar");
            Emulator.getConfig().register("commands.option.cmd_loteria.lista","lista");
            Emulator.getConfig().register("commands.option.loteria_valor_diamantes","900");
            // Fim de Loteria //

            Emulator.getConfig().register("commands.cmd_premiar.badge.prefix","NVLL");
            // Values such as the badge maximum and the "0"/"1" removal flag are strings here; the
            // reader has to convert them to numbers or booleans.
            Emulator.getConfig().register("commands.cmd_premiar.badge.max","100");
            Emulator.getConfig().register("commands.cmd_premiar.remove.old.badge","0");
            Emulator.getConfig().register("commands.cmd_premiar.seasonal.id","103");
            // The same value is registered under separate command, interaction and wired keys, so
            // changing one in configuration does not change the others.
            Emulator.getConfig().register("interaction.arca.seasonal.id","103");
            Emulator.getConfig().register("commands.afk.enable","517");
            // One shared minimum-rank key comes first, then one time key per command; a new
            // command cooldown follows the same commands.cooldown.time.<name> pattern.
            Emulator.getConfig().register("commands.cooldown.minrank","16");
            Emulator.getConfig().register("commands.cooldown.time.bater","100");
            Emulator.getConfig().register("commands.cooldown.time.beijar","100");
            Emulator.getConfig().register("commands.cooldown.time.sexo","200");
            Emulator.getConfig().register("commands.cooldown.time.nuke","100");
            Emulator.getConfig().register("commands.cooldown.time.hug","100");
            Emulator.getConfig().register("commands.cooldown.time.slime","100");
            Emulator.getConfig().register("commands.cooldown.time.puxar","5");
            Emulator.getConfig().register("commands.cooldown.time.empurrar","5");
            Emulator.getConfig().register("commands.cooldown.time.lay","5");
            Emulator.getConfig().register("commands.cooldown.time.sit","5");
            Emulator.getConfig().register("commands.coloradd.imagelink","https://i.imgur.com/8XdXPZ8.png");
            // Fim Comandos //

            // Eventos //
            Emulator.getConfig().register("phbplugin.eventalert.fecharquarto.tempo","12");
            // Enable flags in this plugin use "1" for on and "0" for off, as with the room open
            // and close alert switches.
            Emulator.getConfig().register("phbplugin.eventalert.abrirquarto.enabled","1");
            Emulator.getConfig().register("phbplugin.eventalert.fecharquarto.enabled","1");
            // Fim Eventos //

            // HabboAir //
            Emulator.getConfig().register("phbplugin.habboair.alertaincompativel.enabled","0");
            Emulator.getConfig().register("phbplugin.habboair.prefixsso","SSO");
            // Fim HabboAir //

            // Compras LTD //
            Emulator.getConfig().register("phbplugin.comprasltd.alert.enabled","1");
            // Fim Compras LTD //

            // Peak //
            Emulator.getConfig().register("phbplugin.peak.enabled","1");
            // The peak group pairs an enable flag with a separate time value.
            Emulator.getConfig().register("phbplugin.peak.time","5");
            // Fim Peak //

            // Items //
            Emulator.getConfig().register("phbplugin.items.botem.sun.effect","548");
            Emulator.getConfig().register("phbplugin.items.botem.moon.effect","531");
            Emulator.getConfig().register("phbplugin.items.botem.earth.snake.effect","23");
            Emulator.getConfig().register("phbplugin.items.botem.earth.troll.effect","26");
            // Fim Items //

            // Wireds //
            Emulator.getConfig().register("phbplugin.wireds.seasonal.id","103");
            // Fim Wireds //

            // Rosie //
            Emulator.getConfig().register("phbplugin.rosie.bubble.image.url","${image.library.url}notifications/generic.png");
            // The bubble image value just above keeps the literal ${image.library.url} token,
            // because this method does no substitution.
            Emulator.getConfig().register("phbplugin.rosie.buyroom.currency.type","5");
            // Fim Rosie //

            Emulator.getConfig().register("phbplugin.command.not.found.error.enabled","1");
            // This limit is ten digits but still fits a signed 32-bit int, whose maximum is
            // 2147483647, so an int parse of the default does not overflow.
            Emulator.getConfig().register("phbplugin.feiralivre.limite","1000000000");

            // Websockets //
            Emulator.getConfig().register("ws.host","0.0.0.0");
            Emulator.getConfig().register("ws.port","8443");
            Emulator.getConfig().register("ws.cert.pass","");
            // Fim Websockets //

            // Comando !emoji //
            Emulator.getConfig().register("phbplugin.command.emoji.user.url","http://hotel.example/habbo-imaging/avatarimage?figure=%look%&headonly=1");
            // The emoji URL templates keep their %look% and %id% tokens as plain text in the
            // stored value.
            Emulator.getConfig().register("phbplugin.command.emoji.url","http://localhost/swf/c_images/phbplugin_emojis/%id%.png");
            Emulator.getConfig().register("phbplugin.command.emoji.limite","189");
            Emulator.getConfig().register("phbplugin.command.emoji.tamanho","24");
            // The list value is a relative path string, not a URL.
            Emulator.getConfig().register("phbplugin.command.emoji.lista","habbopages/chat/emoji.txt");
            // Fim Comando !emoji //

            // Comando !staffs //
            Emulator.getConfig().register("phbplugin.commands.staffons.minrank","10");
            // Fim Comando !staffs //

            Emulator.getConfig().register("phbplugin.nomecor.enabled","1");
            Emulator.getConfig().register("phbplugin.blockcmd.enabled","1");

            Emulator.getConfig().register("phbplugin.feiralivre.somenteltd.enabled","1");

            Emulator.getConfig().register("phbplugin.idlekick.roomowner.enabled","1");
            Emulator.getConfig().register("phbplugin.idlekick.allusers.enabled","1");

            Emulator.getConfig().register("phbplugin.wordfilter.alert.enabled","1");
            Emulator.getConfig().register("phbplugin.wordfilter.alert.minrank","10");

            Emulator.getConfig().register("phbplugin.cmd_amarrar.enable","995");
            Emulator.getConfig().register("phbplugin.cmd_youtube.apikey","");
            Emulator.getConfig().register("phbplugin.cmd_covid.api_url","https://covid19-brazil-api.now.sh/api/report/v1/brazil");
            Emulator.getConfig().register("phbplugin.cmd_dj.image_url","${image.library.url}notifications/fig/%look%.png");
            // Like the other image keys, these values store the ${image.library.url} and %look%
            // tokens unexpanded.
            Emulator.getConfig().register("phbplugin.wired.showbubble.image_url","${image.library.url}notifications/furni_placement_error.png");

            Emulator.getConfig().register("phbplugin.about.serverinfo.minrank","10");
            Emulator.getConfig().register("commands.premiar.naokikar.minrank","10");

            Emulator.getConfig().register("phbplugin.cassinos.alert","0");
        }
        catch (Exception ex)
        {
            // The error is logged and not rethrown, so startup continues even when only some keys
            // were registered.
            Emulator.getLogging().logErrorLine(ex);
        }
    }
}
