/*
 * Registers every text key the plugin reads, with its default wording, so that lookups through
 * Emulator.getTexts().getValue elsewhere in the plugin find a value. loadAll calls this before it
 * reads the command keys, and that order matters for the command aliases. Keys with %name%
 * placeholders are filled in by callers using String.replace. The interaction keys must match the
 * column names returned by the PHBInteractionEstilo subclasses, because that class builds the key
 * from the column name.
 */
package com.eu.habbo.phbplugin.eventloader;

import com.eu.habbo.Emulator;
import com.eu.habbo.phbplugin.PHBPlugin;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Registers the plugin's texts with the emulator, each with its Portuguese default.
 */
public class LoadTexts
{
    /**
     * Created for PHBPlugin.class rather than LoadTexts, so these messages appear under the
     * plugin's main logger name.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(PHBPlugin.class);

    /**
     * Performs only register calls and has no return value. It must run before any getValue on
     * these keys, which is why loadAll calls it first.
     */
    public static void loadTexts()
    {
        LOGGER.info("[PHB Plugin] - Carregando textos do emulador...");

        // Comandos //
        Emulator.getTexts().register("commands.keys.cmd_nomecor", "cornome");
        // Each commands.keys value is split on ";" in loadAll, so the value "cortexto" gives a
        // single alias, and a value such as "cortexto;ct" would give two.
        Emulator.getTexts().register("commands.keys.cmd_cortexto", "cortexto");
        Emulator.getTexts().register("commands.keys.cmd_emoji", "emoji");
        Emulator.getTexts().register("phbplugin.cmd_nomecor.example", "Exemplo: :cornome verde");
        Emulator.getTexts().register("phbplugin.cmd_nomecor.cores", "Cores disponíveis: preto, verde, vermelho, amarelo, azul, marrom, roxo, rainbow e aleatorio.");
        Emulator.getTexts().register("phbplugin.cmd_nomecor.sucesso", "A cor do seu nome foi alterada!");
        Emulator.getTexts().register("commands.texts.cmd_cortexto.erro", "Você precisa informar uma cor.");
        Emulator.getTexts().register("commands.texts.cmd_cortexto.exemplos", "Exemplo: :cortexto verde");
        Emulator.getTexts().register("commands.texts.cmd_cortexto.cores", "Cores disponíveis: preto, verde, vermelho, azul, ciano e roxo.");
        Emulator.getTexts().register("commands.texts.cmd_cortexto.ok", "A cor do seu texto foi alterada!");
        Emulator.getTexts().register("commands.texts.cmd_emoji.invalido", "Emoji inválido!");
        Emulator.getTexts().register("commands.texts.cmd_emoji.exemplo", "Exemplo: :emoji 5, :emoji user nome ou :emoji lista");
        Emulator.getTexts().register("commands.texts.cmd_emoji.user.naoencontrado", "Usuário não encontrado!");
        Emulator.getTexts().register("commands.texts.cmd_inv.onplaceitem", "Você não pode colocar mobis enquanto vê o inventário de outro usuário.");
        Emulator.getTexts().register("commands.texts.cmd_invisiblephb.enabled", "Você está invisível neste quarto.");
        Emulator.getTexts().register("commands.texts.cmd_loginstaff.error", "Faça o login staff (:loginstaff) antes de usar comandos.");
        // The %cooldown% placeholder is meant to be replaced by the caller with the number of
        // seconds before the user may speak again.
        Emulator.getTexts().register("commands.text.cmd_roomcooldown.whisper", "Aguarde %cooldown% segundos para falar novamente neste quarto.");
        Emulator.getTexts().register("commands.text.cmd_about.uptime.dia", "dia");
        Emulator.getTexts().register("commands.text.cmd_about.uptime.hora", "hora");
        Emulator.getTexts().register("commands.text.cmd_about.uptime.minuto", "minuto");
        Emulator.getTexts().register("commands.text.cmd_about.uptime.segundo", "segundo");
        // Fim Comandos //

        // Cores //
        Emulator.getTexts().register("phbplugin.generico.preto", "preto");
        Emulator.getTexts().register("phbplugin.generico.verde", "verde");
        Emulator.getTexts().register("phbplugin.generico.vermelho", "vermelho");
        Emulator.getTexts().register("phbplugin.generico.amarelo", "amarelo");
        Emulator.getTexts().register("phbplugin.generico.azul", "azul");
        Emulator.getTexts().register("phbplugin.generico.marrom", "marrom");
        Emulator.getTexts().register("phbplugin.generico.roxo", "roxo");
        Emulator.getTexts().register("phbplugin.generico.ciano", "ciano");
        Emulator.getTexts().register("phbplugin.generico.rainbow", "rainbow");
        Emulator.getTexts().register("phbplugin.generico.aleatorio", "aleatorio");
        // Fim Cores //

        // Mencoes //
        Emulator.getTexts().register("phbplugin.text.mencao.responder", "Sua resposta foi enviada para %username%!");
        Emulator.getTexts().register("phbplugin.text.mencao.responder.ok", "Sua próxima mensagem será a resposta para %username%.");
        Emulator.getTexts().register("phbplugin.text.mencao.responder.error", "O usuário %username% não está online.");
        Emulator.getTexts().register("phbplugin.text.mencao.useroff", "Este usuário não está online!");
        Emulator.getTexts().register("phbplugin.text.mencao.auto", "Você não pode mencionar a si mesmo!");
        Emulator.getTexts().register("phbplugin.text.mencao.nows", "%username% mencionou todos: %mensagem%");
        // Fim Mencoes //

        Emulator.getTexts().register("generic.furniture.bought", "%username% comprou %amount%%is_limited%%itemname%%limited_display%!");
        Emulator.getTexts().register("phbplugin.cassinos.alerta", "Atenção: apostas neste quarto são por sua conta e risco. A equipe não se responsabiliza por perdas.");
        Emulator.getTexts().register("phbplugin.deleteroom.permission.error", "Você não tem permissão para excluir este quarto.");
        // The %segundos% placeholder receives the remaining wheel cooldown in seconds.
        Emulator.getTexts().register("phbplugin.text.wheel.cooldown", "Aguarde %segundos% segundos para girar a roda novamente.");
        Emulator.getTexts().register("phbplugin.wordfilter.alert.text", "%username% falou a palavra proibida: %palavra%");

        // Pacotes //
        Emulator.getTexts().register("phbplugin.feiralivre.limite.erro", "O preço máximo na feira livre é %limite% moedas.");
        Emulator.getTexts().register("phbplugin.feiralivre.somenteltd.erro", "Somente mobis LTD podem ser vendidos na feira livre.");
        // Fim Pacotes //

        // Interacoes //
        Emulator.getTexts().register("phbplugin.interacoes.nome_cor", "A cor do seu nome foi alterada!");
        Emulator.getTexts().register("phbplugin.interacoes.prefixo_cor", "A cor do seu prefixo foi alterada!");
        Emulator.getTexts().register("phbplugin.interacoes.prefixo", "Seu prefixo foi alterado!");
        // InteractionLoteria replaces %valor% with the configured diamond price.
        Emulator.getTexts().register("phbplugin.interacoes.loteria.diamantes", "Você precisa de %valor% diamantes para jogar na loteria.");
        // InteractionArcas whispers this text when no prize row exists for the chest's base item.
        Emulator.getTexts().register("phbplugin.interacoes.arca.vazia", "Esta arca não tem prêmios.");
        // Fim Interacoes //

        // Wireds //
        // Fim Wireds //
    }
}
