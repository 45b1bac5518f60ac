/*
 * Shows a one-off emoji or another player's avatar in the player's chat. It puts the kind ("emoji"
 * or "user") and its value in the stats cache, then sends this client a flagged
 * OverrideRoomUserNameChangedComposer packet. Next it makes the player say a blank line, then
 * sends an unflagged packet from the same composer. "lista" instead opens an alert with the
 * configured list text.
 */
package com.eu.habbo.phbplugin.commands;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.commands.Command;
import com.eu.habbo.habbohotel.gameclients.GameClient;
import com.eu.habbo.messages.ServerMessage;
import com.eu.habbo.messages.outgoing.habboway.nux.NuxAlertComposer;
import com.eu.habbo.phbplugin.override_packets.prefixonome.OverrideRoomUserNameChangedComposer;

public class EmojiCommand extends Command 
{
    public EmojiCommand(String permission, String[] keys) 
    {
        super(permission, keys);
    }

    @Override
    public boolean handle(GameClient gameClient, String[] strings) throws Exception 
    {
        // Players who may not talk get nothing, and true is returned so no error follows.
        if(!gameClient.getHabbo().getHabboStats().allowTalk())
            return true;
        if(strings.length >= 2)
        {
            if(strings[1].equals("user")) {
                // "user" needs a username naming a player the manager currently holds, and that
                // player's figure string becomes the cached value.
                if(strings.length < 3 || strings[2] == null) {
                    gameClient.getHabbo().whisper(Emulator.getTexts().getValue("commands.texts.cmd_emoji.invalido"));
                    gameClient.getHabbo().whisper(Emulator.getTexts().getValue("commands.texts.cmd_emoji.exemplo"));
                    return true;
                }
                else if(Emulator.getGameEnvironment().getHabboManager().getHabbo(strings[2]) == null)
                {
                    gameClient.getHabbo().whisper(Emulator.getTexts().getValue("commands.texts.cmd_emoji.user.naoencontrado"));
                    return true;
                }
                else {
                    String look = Emulator.getGameEnvironment().getHabboManager().getHabbo(strings[2]).getHabboInfo().getLook();
                    gameClient.getHabbo().getHabboStats().cache.put("emoji_command", "user");
                    gameClient.getHabbo().getHabboStats().cache.put("emoji_value", look);
                    // Both packets are composed before any are sent, from the cache just set. They
                    // go only to this client, in the order flagged packet, blank talk, then
                    // unflagged packet, so the flagged state lasts just for that one line.
                    ServerMessage prefixMessage = new OverrideRoomUserNameChangedComposer(gameClient.getHabbo(), true).compose();
                    ServerMessage clearPrefixMessage = new OverrideRoomUserNameChangedComposer(gameClient.getHabbo()).compose();
                    gameClient.sendResponse(prefixMessage);
                    gameClient.getHabbo().talk(" ");
                    gameClient.sendResponse(clearPrefixMessage);
                    return true;
                }
            }
            if(strings[1].equals("lista"))
            {
                gameClient.sendResponse(new NuxAlertComposer(Emulator.getConfig().getValue("phbplugin.command.emoji.lista")));
                return true;
            }
            if (strings[1].equals("user"))
            {
                return true;
            }
            // Non-numeric text becomes null so it takes the same invalid-input path.
            Integer emojiId;
            try {
                emojiId = Integer.parseInt(strings[1]);
            } catch (NumberFormatException e) {
                emojiId = null;
            }
            
            if(emojiId == null)
            {
                gameClient.getHabbo().whisper(Emulator.getTexts().getValue("commands.texts.cmd_emoji.invalido"));
                gameClient.getHabbo().whisper(Emulator.getTexts().getValue("commands.texts.cmd_emoji.exemplo"));
                return true;
            }
            
            // Ids run from 1 to the configured limit inclusive; with a limit of 50, "0" and "51"
            // are rejected and "50" passes.
            if ((emojiId < 1) || emojiId > Emulator.getConfig().getInt("phbplugin.command.emoji.limite"))
            {
                gameClient.getHabbo().whisper(Emulator.getTexts().getValue("commands.texts.cmd_emoji.invalido"));
                gameClient.getHabbo().whisper(Emulator.getTexts().getValue("commands.texts.cmd_emoji.exemplo"));
                return true;
            }

            gameClient.getHabbo().getHabboStats().cache.put("emoji_command", "emoji");
            // The value is cached as an Integer here but as a figure string in the user branch, so
            // the type under "emoji_value" depends on the kind.
            gameClient.getHabbo().getHabboStats().cache.put("emoji_value", emojiId);
            ServerMessage prefixMessage = new OverrideRoomUserNameChangedComposer(gameClient.getHabbo(), true).compose();
            ServerMessage clearPrefixMessage = new OverrideRoomUserNameChangedComposer(gameClient.getHabbo()).compose();
            gameClient.sendResponse(prefixMessage);
            gameClient.getHabbo().talk(" ");
            gameClient.sendResponse(clearPrefixMessage);
        }
        else 
        {
            gameClient.getHabbo().whisper(Emulator.getTexts().getValue("commands.texts.cmd_emoji.invalido"));
            gameClient.getHabbo().whisper(Emulator.getTexts().getValue("commands.texts.cmd_emoji.exemplo"));
        }
        // Every path returns true, including the error paths.
        return true;
    }
}
