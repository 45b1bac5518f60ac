/*
 * Handles a player's room chat line before it is shown. It first finishes a pending reply to a
 * mention. Then, for text starting with "@", it sends a mention notice over the plugin's web
 * socket to everyone, to staff, to the current room, to online friends or to one named user,
 * depending on the rank's permissions. After that it may prefix the text with a colour tag, and it
 * blocks most ":" commands for ranks holding cmd_loginstaff until they log in as staff. State
 * passes through the stats cache keys "respondermencao", "habboair", "texto_cor" and "loginstaff",
 * and cancelling the event stops the original line from being spoken.
 */
package com.eu.habbo.phbplugin.chat;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.messenger.MessengerBuddy;
import com.eu.habbo.habbohotel.permissions.PermissionSetting;
import com.eu.habbo.habbohotel.rooms.RoomChatType;
import com.eu.habbo.habbohotel.users.Habbo;
import com.eu.habbo.phbplugin.websockets.PHBWebSocket;
import com.eu.habbo.phbplugin.websockets.outgoing.OutgoingWebMessage;
import com.eu.habbo.phbplugin.websockets.outgoing.common.MencaoComposer;
import com.eu.habbo.plugin.events.users.UserTalkEvent;

public class SistemaMencao {

    public static void Mencao (UserTalkEvent event)
    {
        //Variáveis
        String fromPlayer = event.habbo.getHabboInfo().getUsername();
        String mensagem = event.chatMessage.getMessage();
        // Expects the speaker to be in a room; the room id goes into every mention notice built
        // below.
        Integer roomid = event.habbo.getHabboInfo().getCurrentRoom().getId();
        //Resposta de mencao
        if(event.habbo.getHabboStats().cache.contains("respondermencao"))
        {
            // The cached value is the username being replied to, and only players the manager
            // currently holds are found.
            final Habbo destinatario = Emulator.getGameEnvironment().getHabboManager().getHabbo(event.habbo.getHabboStats().cache.get("respondermencao").toString());
            if(destinatario != null)
            {
                PHBWebSocket.sendWSForUser(new MencaoComposer("@" + destinatario.getHabboInfo().getUsername() + " " + mensagem, fromPlayer, roomid), destinatario);
                event.habbo.whisper(Emulator.getTexts().getValue("phbplugin.text.mencao.responder").replace("%username%", destinatario.getHabboInfo().getUsername()));     
                // The original line is cancelled and spoken again with "@name " in front, so the
                // room sees who the reply is for; "hi" replying to Ana becomes "@Ana hi".
                event.setCancelled(true);
                event.habbo.talk("@" + destinatario.getHabboInfo().getUsername() + " " + mensagem, event.chatMessage.getBubble());
                event.habbo.getHabboStats().cache.remove("respondermencao");
            }
            else {
                event.habbo.whisper(Emulator.getTexts().getValue("phbplugin.text.mencao.useroff"));
            }
            // The reply key is cleared whether or not the target was found, so each reply request
            // is tried once.
            event.habbo.getHabboStats().cache.remove("respondermencao");
        }
        
        // Needs more than three characters, so "@ab" is ignored. The target is the text after "@"
        // up to the first space, so "@room hello" gives "room".
        if(mensagem.length() > 3 && !event.habbo.getHabboStats().cache.contains("respondermencao") && mensagem.startsWith("@"))
        {
            String mensagemCortada = mensagem.substring(1);
            String[] mensagemsplitada = mensagemCortada.split(" ");
            String para = mensagemsplitada[0];
            OutgoingWebMessage enviar = new MencaoComposer(mensagem, fromPlayer, roomid);
            // Each branch needs both the rank permission and its keyword. A rank lacking a group
            // permission falls through to the later branches, where with acc_mencao_user the
            // keyword is looked up as a username.
            if(event.habbo.getHabboInfo().getRank().getPermissions().get("acc_mencao_everyone").setting == PermissionSetting.ALLOWED && para.equalsIgnoreCase("everyone")) {
                PHBWebSocket.sendWSForAll(enviar);
                // Besides the socket broadcast, players whose cache holds "habboair" as "true"
                // also get the mention as a whisper.
                for(Habbo habbo : Emulator.getGameEnvironment().getHabboManager().getOnlineHabbos().values()) {
                    if (habbo.getHabboStats().cache.get("habboair").equals("true")) {
                        habbo.whisper(Emulator.getTexts().getValue("phbplugin.text.mencao.nows").replace("%username%", fromPlayer).replace("%mensagem%", mensagem));
                    }
                }         
            }
            else if(event.habbo.getHabboInfo().getRank().getPermissions().get("acc_mencao_staff").setting == PermissionSetting.ALLOWED && para.equals("staff")
                    || event.habbo.getHabboInfo().getRank().getPermissions().get("acc_mencao_staff").setting == PermissionSetting.ALLOWED && para.equals("sa")) {
                // Goes to every online player whose rank is not DISALLOWED for acc_mencao_staff,
                // and the chat line is cancelled so it is not spoken in the room.
                for(Habbo habbo : Emulator.getGameEnvironment().getHabboManager().getOnlineHabbos().values()) {
                    if(habbo.getHabboInfo().getRank().getPermissions().get("acc_mencao_staff").setting != PermissionSetting.DISALLOWED) {
                        PHBWebSocket.sendWSForUser(enviar,habbo);
                    }
                }
                event.setCancelled(true);
            }
            else if(event.habbo.getHabboInfo().getRank().getPermissions().get("acc_mencao_room").setting == PermissionSetting.ALLOWED && para.equalsIgnoreCase("room")) {
                // Reaches every player in the speaker's current room, the speaker included.
                for (final Habbo habbo : event.habbo.getClient().getHabbo().getHabboInfo().getCurrentRoom().getHabbos()) {
                    PHBWebSocket.sendWSForUser(enviar, habbo);
                }
            }
            else if(event.habbo.getHabboInfo().getRank().getPermissions().get("acc_mencao_friends").setting == PermissionSetting.ALLOWED && para.equalsIgnoreCase("friends")
                    || event.habbo.getHabboInfo().getRank().getPermissions().get("acc_mencao_friends").setting == PermissionSetting.ALLOWED && para.equalsIgnoreCase("amigos")) {
                for(final MessengerBuddy user : event.habbo.getClient().getHabbo().getMessenger().getFriends().values()){
                    // Skips offline friends and friends the manager cannot resolve to a live
                    // player.
                    if (user.getOnline() == 0) continue;
                    final Habbo habbo = Emulator.getGameEnvironment().getHabboManager().getHabbo(user.getUsername());
                    if(habbo == null)continue;
                    PHBWebSocket.sendWSForUser(enviar, habbo);
                }
            }
            else if(event.habbo.getHabboInfo().getRank().getPermissions().get("acc_mencao_user").setting == PermissionSetting.ALLOWED) {
                final Habbo habbo = Emulator.getGameEnvironment().getHabboManager().getHabbo(para);
                if((habbo == null)||(!habbo.isOnline())){
                    event.habbo.whisper(Emulator.getTexts().getValue("phbplugin.text.mencao.useroff"));
                }else{
                    // A player who mentions themselves only gets a whisper, and no notice is sent.
                    if(habbo.getHabboInfo().getId() == event.habbo.getHabboInfo().getId()){
                        event.habbo.whisper(Emulator.getTexts().getValue("phbplugin.text.mencao.auto"));
                    }
                    else{
                        PHBWebSocket.sendWSForUser(enviar, habbo);
                    }
                }
            }
        }
        // Wraps the text as "@colour@message", so a cached "red" turns "hi" into "@red@hi".
        // Commands and whispers are left alone, and a cached "black" or "off" means no prefix.
        if(Emulator.getConfig().getInt("phbplugin.nomecor.enabled") == 1 && mensagem.startsWith(":") == false && event.chatType != RoomChatType.WHISPER) {
            if(!event.habbo.getHabboStats().cache.get("texto_cor").equals("black") && !event.habbo.getHabboStats().cache.get("texto_cor").equals("off")) {
                event.chatMessage.setMessage("@" + event.habbo.getHabboStats().cache.get("texto_cor") + "@" + mensagem);
            }
        }
        // For a rank with cmd_loginstaff, any other ":" command is cancelled until the
        // "loginstaff" cache key exists. The three login commands are exempt so the player can
        // still log in.
        if (mensagem.startsWith(":") && event.habbo.getHabboInfo().getRank().getPermissions().get("cmd_loginstaff").setting == PermissionSetting.ALLOWED && !mensagem.startsWith(":loginstaff") && !mensagem.startsWith(":pin") && !mensagem.startsWith(":stafflogin")) {
            if(!event.habbo.getHabboStats().cache.containsKey("loginstaff")) {
                event.habbo.whisper(Emulator.getTexts().getValue("commands.texts.cmd_loginstaff.error"));
                event.setCancelled(true);
            }
        }
    }
}
