/*
 * Builds the outgoing message 2182 that tells room clients a user's displayed name, carrying the
 * user id, the room unit id and a name string. The one-argument constructor uses the bare
 * username. The two-argument one reads "prefixo", "prefixo_cor" and "nome_cor" from the user's
 * stats cache, wraps the prefix and name in HTML font tags, and passes user text through
 * escaparHtml. If an "emoji_command" entry is cached, the name is instead an img tag built from
 * configured URLs, and the emoji entries are removed so they apply to one message only. Random
 * colours are picked once in the constructor, so repeated compose() calls send the same string.
 */
package com.eu.habbo.phbplugin.override_packets.prefixonome;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.users.Habbo;
import com.eu.habbo.messages.ServerMessage;
import com.eu.habbo.messages.outgoing.MessageComposer;

import java.util.Objects;
import java.util.Random;

public class OverrideRoomUserNameChangedComposer extends MessageComposer {

    private final Habbo habbo;
    private final boolean includeChanges;
    /**
     * Final text written by compose(); it is fixed at construction and may hold HTML markup or an
     * img tag.
     */
    private final String name;

    /**
     * Sends the username as stored, unescaped, and never reads or changes the cache.
     */
    public OverrideRoomUserNameChangedComposer(Habbo habbo) {
        this.habbo = habbo;
        this.includeChanges = false;

        this.name = habbo.getHabboInfo().getUsername();
    }

    public OverrideRoomUserNameChangedComposer(Habbo habbo, boolean includeChanges) {

        String Prefixo = Objects.toString(habbo.getHabboStats().cache.get("prefixo"), null);
        String CorNome = Objects.toString(habbo.getHabboStats().cache.get("nome_cor"), null);
        String CorPrefixo = Objects.toString(habbo.getHabboStats().cache.get("prefixo_cor"), null);

        String PrefixoFinal = "";
        String Username = habbo.getHabboInfo().getUsername();

        // A missing prefix counts as "off", so no prefix is shown. Missing colours become empty
        // strings, which match none of the named cases and fall through to the branches that use
        // the value itself as the colour attribute.
        if (Prefixo == null) {
            Prefixo = "off";
        }

        if (CorNome == null) {
            CorNome = "";
        }

        if (CorPrefixo == null) {
            CorPrefixo = "";
        }

        if (!Prefixo.equals("off")) {

            if (CorPrefixo.equals("off")) {
                PrefixoFinal = "[" + escaparHtml(Prefixo) + "] ";
            } else if (CorPrefixo.contains("rainbow")) {
                String newPrefixo = "";

                for (int i = 0; i < Prefixo.length(); i++) {
                    newPrefixo += "<font color='" + gerarCorAleatoria() + "'>" + escaparHtml(String.valueOf(Prefixo.charAt(i))) + "</font>";
                }

                PrefixoFinal = "<font color='" + gerarCorAleatoria() + "'>[" + newPrefixo + "]</font> ";

            } else if (CorPrefixo.equals("aleatorio")) {
                PrefixoFinal = "<font color='" + gerarCorAleatoria() + "'>[" + escaparHtml(Prefixo) + "]</font> ";
            } else {
                PrefixoFinal = "<font color='" + escaparHtml(CorPrefixo) + "'>[" + escaparHtml(Prefixo) + "]</font> ";
            }

        }

        // The name follows the same colour rules as the prefix, except that "off" leaves it
        // uncoloured but still escaped.
        if (CorNome.contains("rainbow")) {
            String newUsername = "";

            for (int i = 0; i < Username.length(); i++) {
                newUsername += "<font color='" + gerarCorAleatoria() + "'>" + escaparHtml(String.valueOf(Username.charAt(i))) + "</font>";
            }

            Username = newUsername;

        } else if (CorNome.equals("aleatorio")) {
            Username = "<font color='" + gerarCorAleatoria() + "'>" + escaparHtml(Username) + "</font>";
        } else if (!CorNome.equals("off")) {
            Username = "<font color='" + escaparHtml(CorNome) + "'>" + escaparHtml(Username) + "</font>";
        } else {
            Username = escaparHtml(Username);
        }

        this.habbo = habbo;
        this.includeChanges = includeChanges;

        // Emoji mode replaces the prefix and coloured name entirely. The value "emoji" selects the
        // URL with %id%, and any other value selects the one with %look%; both are filled from
        // "emoji_value".
        if (habbo.getHabboStats().cache.containsKey("emoji_command")) {
            if (habbo.getHabboStats().cache.get("emoji_command").equals("emoji")) {
                name = "<img src='" + Emulator.getConfig().getValue("phbplugin.command.emoji.url").replace("%id%", habbo.getHabboStats().cache.get("emoji_value").toString()) + "' height='" + Emulator.getConfig().getInt("phbplugin.command.emoji.tamanho") + "' width='" + Emulator.getConfig().getInt("phbplugin.command.emoji.tamanho") + "'><br><br>         ";
            } else {
                name = "<img src='" + Emulator.getConfig().getValue("phbplugin.command.emoji.user.url").replace("%look%", habbo.getHabboStats().cache.get("emoji_value").toString()) + "'>                            <br><br><br><br><br>                      ";
            }
            // Removing both keys makes the emoji appear in this one message only, so the next one
            // falls back to prefix and name.
            habbo.getHabboStats().cache.remove("emoji_command");
            habbo.getHabboStats().cache.remove("emoji_value");
        } else {
            this.name = PrefixoFinal + Username;
        }
    }

    @Override
    protected ServerMessage composeInternal() {
        return null;
    }

    /**
     * Writes the payload straight into the inherited response instead of going through
     * composeInternal.
     */
    public ServerMessage compose() {
        this.response.init(2182);
        this.response.appendInt(this.habbo.getHabboInfo().getId());
        this.response.appendInt(this.habbo.getRoomUnit().getId());
        this.response.appendString(name);
        return this.response;
    }

    /**
     * Picks one of 16,777,216 colours and prints it as six lowercase hex digits; for example, 255
     * becomes "#0000ff".
     */
    private String gerarCorAleatoria() {
        Random random = new Random();
        int nextInt = random.nextInt(0xffffff + 1);
        return String.format("#%06x", nextInt);
    }

    /**
     * Replaces the five HTML-special characters with entities so text shows literally inside the
     * font tags and quoted attributes; for example, "a<b" becomes "a&lt;b". Null input throws on
     * length().
     */
    private static String escaparHtml(String texto) {
        StringBuilder sb = new StringBuilder(texto.length());
        for (int i = 0; i < texto.length(); i++) {
            char c = texto.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '\'': sb.append("&apos;"); break;
                case '"': sb.append("&quot;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
