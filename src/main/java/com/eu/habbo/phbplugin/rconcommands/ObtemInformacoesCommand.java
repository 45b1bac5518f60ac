/*
 * Answers an RCON request with a JSON object of server status: the online user count, the plugin's
 * recorded peak, an emulator label, the plugin version and a localized uptime text. The request
 * body has no fields, and the JSON string becomes the reply message.
 */
package com.eu.habbo.phbplugin.rconcommands;

import com.eu.habbo.Emulator;
import com.eu.habbo.messages.rcon.RCONMessage;
import com.eu.habbo.phbplugin.PHBPlugin;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.concurrent.TimeUnit;

public class ObtemInformacoesCommand extends RCONMessage<ObtemInformacoesCommand.JsonRecebido> {
    public ObtemInformacoesCommand() {
        super(JsonRecebido.class);
    }

    @Override
    public void handle(Gson gson, JsonRecebido _object) {
        // Uptime is counted in whole seconds. Each unit below subtracts the total of the next
        // larger unit; for example, 90061 s gives 1 day, 25−24 = 1 hour, 1501−25·60 = 1 minute and
        // 90061−1501·60 = 1 second.
        int uptimeSeconds = Emulator.getIntUnixTimestamp() - Emulator.getTimeStarted();
        int day = (int) TimeUnit.SECONDS.toDays(uptimeSeconds);
        long hours = TimeUnit.SECONDS.toHours(uptimeSeconds) - (day * 24);
        long minute = TimeUnit.SECONDS.toMinutes(uptimeSeconds) - (TimeUnit.SECONDS.toHours(uptimeSeconds) * 60);
        long second = TimeUnit.SECONDS.toSeconds(uptimeSeconds) - (TimeUnit.SECONDS.toMinutes(uptimeSeconds) * 60);

        // Unit words come from the emulator texts, and an "s" is added only when the count exceeds
        // 1, so both 0 and 1 use the singular form.
        String uptime =
                day +
                        (day > 1 ? " " + Emulator.getTexts().getValue("commands.text.cmd_about.uptime.dia") + "s " :
                                " " + Emulator.getTexts().getValue("commands.text.cmd_about.uptime.dia") + " ") +
                        hours +
                        (hours > 1 ? " " + Emulator.getTexts().getValue("commands.text.cmd_about.uptime.hora") + "s " :
                                " " + Emulator.getTexts().getValue("commands.text.cmd_about.uptime.hora") + ", ") +
                        minute +
                        (minute > 1 ? " " + Emulator.getTexts().getValue("commands.text.cmd_about.uptime.minuto") + "s, " :
                                " " + Emulator.getTexts().getValue("commands.text.cmd_about.uptime.minuto") + ", ") +
                        second +
                        (second > 1 ? " " + Emulator.getTexts().getValue("commands.text.cmd_about.uptime.segundo") + "s!" :
                                " " + Emulator.getTexts().getValue("commands.text.cmd_about.uptime.segundo"));

        // These key names make up the reply format the RCON caller receives.
        JsonObject result = new JsonObject();
        result.add("onlines", new JsonPrimitive(Emulator.getGameEnvironment().getHabboManager().getOnlineCount()));
        result.add("pico", new JsonPrimitive(PHBPlugin.INSTANCE.MaxUsersOn));
        result.add("versaoEmu", new JsonPrimitive("Arcturus Morningstar 3.0.0 "));
        result.add("versaoPlugin", new JsonPrimitive(PHBPlugin.INSTANCE.PHBPluginVersion));
        result.add("uptime", new JsonPrimitive(uptime));

        this.message = result.toString();
    }

    static class JsonRecebido {

    }
}
