/*
 * Extends the emulator with event handlers that turn chat, room, login, purchase and marketplace
 * events into wired triggers, websocket pushes, database rows, whispers and cancellations.
 * onEnable stores the singleton INSTANCE and registers the listeners. onEmulatorLoaded then
 * prepares tables, rebinds incoming packet ids to override handlers through reflection, starts the
 * websocket server and, if enabled, a peak-recording Timer. State is shared between handlers:
 * RoomLoadedEvent fills RoomCacheManager with per-room cooldowns that onUserTalk reads,
 * onUserDisconnectEvent saves respect counts in SimpleCacheManager that onUserLoginEvent restores,
 * and logins raise the peak fields that Peak writes out.
 */
package com.eu.habbo.phbplugin;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.items.ItemInteraction;
import com.eu.habbo.habbohotel.permissions.PermissionSetting;
import com.eu.habbo.habbohotel.rooms.RoomUnit;
import com.eu.habbo.habbohotel.users.Habbo;
import com.eu.habbo.habbohotel.users.HabboItem;
import com.eu.habbo.habbohotel.wired.WiredTriggerType;
import com.eu.habbo.messages.ICallable;
import com.eu.habbo.messages.PacketManager;
import com.eu.habbo.messages.incoming.MessageHandler;
import com.eu.habbo.messages.outgoing.generic.alerts.BubbleAlertComposer;
import com.eu.habbo.messages.outgoing.rooms.users.RoomUserRemoveComposer;
import com.eu.habbo.messages.outgoing.users.UserDataComposer;
import com.eu.habbo.phbplugin.chat.SistemaMencao;
import com.eu.habbo.phbplugin.eventloader.PluginDatabaseRegister;
import com.eu.habbo.phbplugin.eventloader.RegisterCommandsPermissions;
import com.eu.habbo.phbplugin.eventloader.loadAll;
import com.eu.habbo.phbplugin.interactiontypes.InteractionAlternativeYoutubeTV;
import com.eu.habbo.phbplugin.interactiontypes.InteractionArcas;
import com.eu.habbo.phbplugin.interactiontypes.InteractionConquistas;
import com.eu.habbo.phbplugin.interactiontypes.InteractionCorNome;
import com.eu.habbo.phbplugin.interactiontypes.InteractionCorPrefixo;
import com.eu.habbo.phbplugin.interactiontypes.InteractionLoteria;
import com.eu.habbo.phbplugin.interactiontypes.InteractionPrefixo;
import com.eu.habbo.phbplugin.interactiontypes.InteractionTrocaDeNome;
import com.eu.habbo.phbplugin.interactiontypes.InteractionVipRank;
import com.eu.habbo.phbplugin.interactiontypes.InteractionVipRankRemover;
import com.eu.habbo.phbplugin.interactiontypes.InteractionWebsocket;
import com.eu.habbo.phbplugin.interactiontypes.TriggerColorWheelEventOverride;
import com.eu.habbo.phbplugin.interactiontypes.botem.InteractionBotemHead;
import com.eu.habbo.phbplugin.interactiontypes.botem.InteractionBotemLegs;
import com.eu.habbo.phbplugin.interactiontypes.botem.InteractionBotemPlanet;
import com.eu.habbo.phbplugin.override_packets.FurnitureClickedEvent;
import com.eu.habbo.phbplugin.override_packets.HabboPurchasesCatalogItemEvent;
import com.eu.habbo.phbplugin.override_packets.incoming.OverrideRedeemItemEvent;
import com.eu.habbo.phbplugin.override_packets.incoming.OverrideRequestMarketplaceConfigEvent;
import com.eu.habbo.phbplugin.override_packets.incoming.OverrideRequestUserProfileEvent;
import com.eu.habbo.phbplugin.override_packets.incoming.OverrideRequestWearingBadgesEvent;
import com.eu.habbo.phbplugin.override_packets.incoming.OverrideRoomPickupItemEvent;
import com.eu.habbo.phbplugin.override_packets.incoming.OverrideTradeStartEvent;
import com.eu.habbo.phbplugin.override_packets.incoming.OverrideYoutubeRequestPlaylists;
import com.eu.habbo.phbplugin.override_packets.incoming.marketplace.OverrideBuyItemEvent;
import com.eu.habbo.phbplugin.override_packets.incoming.marketplace.OverrideSellItemEvent;
import com.eu.habbo.phbplugin.override_packets.prefixonome.OverrideRoomUserShoutEvent;
import com.eu.habbo.phbplugin.override_packets.prefixonome.OverrideRoomUserTalkEvent;
import com.eu.habbo.phbplugin.override_packets.prefixonome.OverrideRoomUserWhisperEvent;
import com.eu.habbo.phbplugin.room.RoomLoaded;
import com.eu.habbo.phbplugin.utils.RoomCacheManager;
import com.eu.habbo.phbplugin.utils.SimpleCacheManager;
import com.eu.habbo.phbplugin.websockets.PHBWebSocket;
import com.eu.habbo.phbplugin.websockets.WebSocketManager;
import com.eu.habbo.phbplugin.websockets.clients.WebSocketClient;
import com.eu.habbo.phbplugin.websockets.outgoing.OutgoingWebMessage;
import com.eu.habbo.phbplugin.websockets.outgoing.common.EntryRoomComposer;
import com.eu.habbo.phbplugin.websockets.outgoing.common.ExitRoomComposer;
import com.eu.habbo.phbplugin.websockets.outgoing.common.MencaoComposer;
import com.eu.habbo.phbplugin.websockets.outgoing.common.SessionDataComposer;
import com.eu.habbo.phbplugin.websockets.outgoing.common.UpdateCreditsComposer;
import com.eu.habbo.phbplugin.wireds.WiredHandler;
import com.eu.habbo.phbplugin.wireds.ativadores.WiredTriggerDiceRolled;
import com.eu.habbo.phbplugin.wireds.ativadores.WiredTriggerHabboExitsRoom;
import com.eu.habbo.phbplugin.wireds.ativadores.WiredTriggerRoomLoaded;
import com.eu.habbo.phbplugin.wireds.ativadores.WiredTriggerUserRoomVote;
import com.eu.habbo.phbplugin.wireds.ativadores.WiredTriggerUserTalk;
import com.eu.habbo.phbplugin.wireds.condicoes.WiredConditionBattleBanzaiGameActive;
import com.eu.habbo.phbplugin.wireds.condicoes.WiredConditionFreezeGameActive;
import com.eu.habbo.phbplugin.wireds.condicoes.WiredConditionHabboHasCredits;
import com.eu.habbo.phbplugin.wireds.condicoes.WiredConditionHabboHasDiamonds;
import com.eu.habbo.phbplugin.wireds.condicoes.WiredConditionHabboHasDuckets;
import com.eu.habbo.phbplugin.wireds.condicoes.WiredConditionHabboHasRank;
import com.eu.habbo.phbplugin.wireds.condicoes.WiredConditionHabboIsAFK;
import com.eu.habbo.phbplugin.wireds.condicoes.WiredConditionHabboIsDancing;
import com.eu.habbo.phbplugin.wireds.condicoes.WiredConditionHabboIsNotAFK;
import com.eu.habbo.phbplugin.wireds.condicoes.WiredConditionHabboNotOwnsFurni;
import com.eu.habbo.phbplugin.wireds.condicoes.WiredConditionHabboNotRank;
import com.eu.habbo.phbplugin.wireds.condicoes.WiredConditionHabboOwnsBadge;
import com.eu.habbo.phbplugin.wireds.condicoes.WiredConditionHabboOwnsFurni;
import com.eu.habbo.phbplugin.wireds.condicoes.WiredConditionMottoContains;
import com.eu.habbo.phbplugin.wireds.condicoes.WiredConditionNotBattleBanzaiGameActive;
import com.eu.habbo.phbplugin.wireds.condicoes.WiredConditionNotFreezeGameActive;
import com.eu.habbo.phbplugin.wireds.condicoes.WiredConditionNotHabboHasCredits;
import com.eu.habbo.phbplugin.wireds.condicoes.WiredConditionNotHabboHasDiamonds;
import com.eu.habbo.phbplugin.wireds.condicoes.WiredConditionNotHabboHasDuckets;
import com.eu.habbo.phbplugin.wireds.condicoes.WiredConditionNotHabboIsDancing;
import com.eu.habbo.phbplugin.wireds.condicoes.WiredConditionNotHabboOwnsBadge;
import com.eu.habbo.phbplugin.wireds.condicoes.WiredConditionNotMottoContains;
import com.eu.habbo.phbplugin.wireds.efeitos.PHBWiredEffectWhisper;
import com.eu.habbo.phbplugin.wireds.efeitos.WiredEffectCloseDices;
import com.eu.habbo.phbplugin.wireds.efeitos.WiredEffectFreezeUnfreezeUserEffect;
import com.eu.habbo.phbplugin.wireds.efeitos.WiredEffectFreezeUserEffect;
import com.eu.habbo.phbplugin.wireds.efeitos.WiredEffectGiveRespects;
import com.eu.habbo.phbplugin.wireds.efeitos.WiredEffectGiveUserAchievement;
import com.eu.habbo.phbplugin.wireds.efeitos.WiredEffectGiveUserBadge;
import com.eu.habbo.phbplugin.wireds.efeitos.WiredEffectGiveUserCredits;
import com.eu.habbo.phbplugin.wireds.efeitos.WiredEffectGiveUserDance;
import com.eu.habbo.phbplugin.wireds.efeitos.WiredEffectGiveUserDiamonds;
import com.eu.habbo.phbplugin.wireds.efeitos.WiredEffectGiveUserDuckets;
import com.eu.habbo.phbplugin.wireds.efeitos.WiredEffectGiveUserEffect;
import com.eu.habbo.phbplugin.wireds.efeitos.WiredEffectGiveUserFurni;
import com.eu.habbo.phbplugin.wireds.efeitos.WiredEffectGiveUserFurniOneTime;
import com.eu.habbo.phbplugin.wireds.efeitos.WiredEffectGiveUserHanditem;
import com.eu.habbo.phbplugin.wireds.efeitos.WiredEffectGiveUserPoints;
import com.eu.habbo.phbplugin.wireds.efeitos.WiredEffectLowerFurni;
import com.eu.habbo.phbplugin.wireds.efeitos.WiredEffectOpenHabboPages;
import com.eu.habbo.phbplugin.wireds.efeitos.WiredEffectOpenIframe;
import com.eu.habbo.phbplugin.wireds.efeitos.WiredEffectOpenNewTab;
import com.eu.habbo.phbplugin.wireds.efeitos.WiredEffectRaiseFurni;
import com.eu.habbo.phbplugin.wireds.efeitos.WiredEffectRemoveBadge;
import com.eu.habbo.phbplugin.wireds.efeitos.WiredEffectRemoveInventoryFurni;
import com.eu.habbo.phbplugin.wireds.efeitos.WiredEffectRollerSpeed;
import com.eu.habbo.phbplugin.wireds.efeitos.WiredEffectSendAlert;
import com.eu.habbo.phbplugin.wireds.efeitos.WiredEffectSendUserToRoom;
import com.eu.habbo.phbplugin.wireds.efeitos.WiredEffectSendUserVideoImage;
import com.eu.habbo.phbplugin.wireds.efeitos.WiredEffectSetBodyRotation;
import com.eu.habbo.phbplugin.wireds.efeitos.WiredEffectShowBubbleAlert;
import com.eu.habbo.phbplugin.wireds.efeitos.WiredEffectToggleMoodlight;
import com.eu.habbo.phbplugin.wireds.efeitos.WiredEffectUserFastwalk;
import com.eu.habbo.phbplugin.wireds.efeitos.WiredEffectUserWalkToFurni;
import com.eu.habbo.phbplugin.wireds.efeitos.WiredEffectWhisperRoom;
import com.eu.habbo.plugin.EventHandler;
import com.eu.habbo.plugin.EventListener;
import com.eu.habbo.plugin.HabboPlugin;
import com.eu.habbo.plugin.events.emulator.EmulatorLoadItemsManagerEvent;
import com.eu.habbo.plugin.events.emulator.EmulatorLoadedEvent;
import com.eu.habbo.plugin.events.furniture.FurnitureDiceRolledEvent;
import com.eu.habbo.plugin.events.furniture.FurniturePlacedEvent;
import com.eu.habbo.plugin.events.marketplace.MarketPlaceItemSoldEvent;
import com.eu.habbo.plugin.events.navigator.NavigatorRoomDeletedEvent;
import com.eu.habbo.plugin.events.rooms.RoomLoadedEvent;
import com.eu.habbo.plugin.events.rooms.UserVoteRoomEvent;
import com.eu.habbo.plugin.events.users.UserCommandEvent;
import com.eu.habbo.plugin.events.users.UserCreditsEvent;
import com.eu.habbo.plugin.events.users.UserDisconnectEvent;
import com.eu.habbo.plugin.events.users.UserEnterRoomEvent;
import com.eu.habbo.plugin.events.users.UserExitRoomEvent;
import com.eu.habbo.plugin.events.users.UserLoginEvent;
import com.eu.habbo.plugin.events.users.UserTalkEvent;
import com.eu.habbo.plugin.events.users.UserTriggerWordFilterEvent;
import com.eu.habbo.plugin.events.users.catalog.UserCatalogItemPurchasedEvent;

import gnu.trove.map.hash.THashMap;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PHBPlugin extends HabboPlugin implements EventListener
{
    /**
     * Assigned in onEnable. The static handlers, Peak and the timer task dereference it without a
     * null check, so they rely on it being set before any event arrives.
     */
    public static PHBPlugin INSTANCE = null;
    /**
     * Used for the startup message, room-cooldown query failures and command-log failures; other
     * SQL errors go through the emulator's own logging.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(PHBPlugin.class);
    public String PHBPluginVersion="1.5";
    /**
     * Highest online count seen since PeakDate. Each login raises it, and it is reset to 0 when
     * the day string changes, so it holds a per-day peak.
     */
    public Integer UsersPeak = 0;
    /**
     * The peak value Peak last wrote to the database. Peak compares against it so that an
     * unchanged peak is not inserted again on every tick.
     */
    public Integer UsersPeakLastInsert = 0;
    /**
     * Day key in yyyy/MM/dd form, built from the current time when the instance is created.
     * onUserLoginEvent compares it as a string with today's formatted date, so any difference, not
     * only a later day, triggers the reset.
     */
    public String PeakDate = new SimpleDateFormat("yyyy/MM/dd").format(Calendar.getInstance().getTime());
    /**
     * Highest online count since the plugin instance was created. Unlike UsersPeak, nothing in
     * this class resets it.
     */
    public Integer MaxUsersOn = 0;
    /**
     * Created only when phbplugin.peak.enabled is 1, so it stays null otherwise; onDisable checks
     * for that before cancelling.
     */
    static Timer PeakTimer;

    /**
     * Runs when the plugin is loaded. It registers this object and two separate listener objects
     * with the plugin manager, and it runs the table and permission checks right away when the
     * emulator is already ready.
     */
    @Override
    public void onEnable()
    {
        // Must come before the registerEvents calls below, because two of them pass
        // PHBPlugin.INSTANCE as the owning plugin.
        INSTANCE = this;
        Emulator.getPluginManager().registerEvents(this, this);
        // HabboPurchasesCatalogItemEvent and RoomLoaded are separate listener objects owned by
        // this plugin, registered alongside this class's own handlers.
        Emulator.getPluginManager().registerEvents(PHBPlugin.INSTANCE, new HabboPurchasesCatalogItemEvent());
        Emulator.getPluginManager().registerEvents(PHBPlugin.INSTANCE, new RoomLoaded());

        // When the emulator reports itself ready, the database checks run here instead of waiting
        // for onEmulatorLoaded, which runs the same two checks at startup.
        if (Emulator.isReady)
        {
            PluginDatabaseRegister.checkPluginDB();
            RegisterCommandsPermissions.checkDatabase();
        }

    }

    /**
     * Replaces the handler classes bound to a fixed set of incoming header ids. PacketManager
     * keeps its map in a private field, so the field is read by reflection. Each old entry is
     * removed from the map, and registerHandler then binds the override class to the freed id. If
     * a step fails, the ids handled before the failure stay replaced and the later ones keep their
     * original handlers.
     */
    public static void IncomingReplaces()
    {

        // The manager whose private incoming map is read below.
        PacketManager packetManager = Emulator.getGameServer().getPacketManager();

        try
        {
            // If PacketManager has no field by this name, NoSuchFieldException lands in the catch
            // below and no id is replaced.
            Field f = PacketManager.class.getDeclaredField("incoming");
            // Required because the field is not public; without it, f.get throws
            // IllegalAccessException.
            f.setAccessible(true);


            // Unchecked cast of the manager's own map object, so each remove below changes the
            // live routing table directly rather than a copy.
            THashMap<Integer, Class<? extends MessageHandler>> incoming = (THashMap<Integer, Class<? extends MessageHandler>>) f.get(packetManager);


            // Every pair below follows the same order: drop the id from the map, then register the
            // override class for that id through the public API.
            incoming.remove(1314);
            Emulator.getGameServer().getPacketManager().registerHandler(1314, OverrideRoomUserTalkEvent.class);

            incoming.remove(2085);
            Emulator.getGameServer().getPacketManager().registerHandler(2085, OverrideRoomUserShoutEvent.class);

            incoming.remove(1543);
            Emulator.getGameServer().getPacketManager().registerHandler(1543, OverrideRoomUserWhisperEvent.class);

            incoming.remove(3456);
            Emulator.getGameServer().getPacketManager().registerHandler(3456, OverrideRoomPickupItemEvent.class);

            incoming.remove(2144);
            // TriggerColorWheelEventOverride comes from the interactiontypes package rather than
            // override_packets, but it is bound in the same way.
            Emulator.getGameServer().getPacketManager().registerHandler(2144, TriggerColorWheelEventOverride.class);

            incoming.remove(2091);
            Emulator.getGameServer().getPacketManager().registerHandler(2091, OverrideRequestWearingBadgesEvent.class);

            incoming.remove(2597);
            Emulator.getGameServer().getPacketManager().registerHandler(2597, OverrideRequestMarketplaceConfigEvent.class);

            incoming.remove(3265);
            Emulator.getGameServer().getPacketManager().registerHandler(3265, OverrideRequestUserProfileEvent.class);

            incoming.remove(1603);
            Emulator.getGameServer().getPacketManager().registerHandler(1603, OverrideBuyItemEvent.class);

            incoming.remove(3447);
            Emulator.getGameServer().getPacketManager().registerHandler(3447, OverrideSellItemEvent.class);

            incoming.remove(1481);
            Emulator.getGameServer().getPacketManager().registerHandler(1481, OverrideTradeStartEvent.class);

            incoming.remove(3115);
            Emulator.getGameServer().getPacketManager().registerHandler(3115, OverrideRedeemItemEvent.class);



        } catch (Exception e)
        {
            // A failure only prints the stack trace. Startup carries on with whichever ids were
            // already swapped.
            e.printStackTrace();
        }

    }

    /**
     * Fires the USER_ROOMVOTE wired trigger with the voter's room unit in the voter's current
     * room, passing no extra data.
     */
    @EventHandler
    public void UserVoteRoomEvent(UserVoteRoomEvent evento)
    {
        // The room comes from the voter's HabboInfo, not from the event, so the trigger goes to
        // the room the voter is in at that moment.
        WiredHandler.handle(WiredTriggerType.USER_ROOMVOTE, evento.habbo.getRoomUnit(), evento.habbo.getHabboInfo().getCurrentRoom(), null);
    }

    /**
     * Enforces a per-room chat cooldown before anything else. A message sent inside the cooldown
     * is cancelled and answered with a whisper. Otherwise mentions are processed, the send time is
     * stored and the USER_TALK wired trigger fires.
     */
    @EventHandler
    public void onUserTalk(UserTalkEvent event) {

        // Users whose rank sets acc_override_roomcooldown to anything other than DISALLOWED skip
        // the cooldown entirely. The permission lookup is dereferenced directly, so the rank's
        // permission map must contain this key.
        if (event.habbo.getHabboInfo().getRank().getPermissions().get("acc_override_roomcooldown").setting == PermissionSetting.DISALLOWED)
        {
            // With no earlier send time recorded there is nothing to compare against, so the
            // message passes.
            if (event.habbo.getHabboStats().cache.get("ultima_mensagem") != null)
            {
                // Boxed so that toString produces the same string key that RoomLoadedEvent stored,
                // for example room 42 under "42".
                Integer roomid=event.habbo.getHabboInfo().getCurrentRoom().getId();

                // Rooms with no cached cooldown, meaning no row was read when the room loaded, are
                // not throttled.
                if (RoomCacheManager.getInstance().get(roomid.toString())!=null)
                {
                    // The value is read back through toString and parsed. Any stored object whose
                    // text is an integer works, and non-numeric text throws NumberFormatException.
                    Integer roomcooldown = Integer.valueOf(RoomCacheManager.getInstance().get(roomid.toString()).toString());
                    // The send time was stored as Unix seconds by the put further down in this
                    // method.
                    Integer ultimamensagem = Integer.valueOf(event.habbo.getHabboStats().cache.get("ultima_mensagem").toString());
                    // A cooldown of zero or less turns throttling off for the room.
                    if (roomcooldown > 0)
                    {
                        // Blocks while the next allowed time is still in the future. Example: last
                        // message at 1000, cooldown 5, now 1003; 1005 > 1003, so the message is
                        // cancelled. At 1005 it passes, because the comparison is strict.
                        if ((ultimamensagem + roomcooldown) > Emulator.getIntUnixTimestamp()) {
                            event.setCancelled(true);
                            // The remaining time is computed as now minus the allowed time, which
                            // is negative while blocked, and the minus sign is then stripped from
                            // the text. With the numbers above, 1003 - 1005 = -2 becomes "2" in
                            // %cooldown%.
                            event.habbo.whisper(Emulator.getTexts().getValue("commands.text.cmd_roomcooldown.whisper").replace("%cooldown%", String.valueOf(Emulator.getIntUnixTimestamp() - (ultimamensagem + roomcooldown)).replace("-", "")));
                            // Returning here skips the timestamp update, so a blocked attempt does
                            // not push the next allowed time further out.
                            return;
                        }
                    }
                }
            }
        }

        // Mention handling runs only for messages that passed the cooldown check above.
        SistemaMencao.Mencao(event);
        // Stores the send time in Unix seconds; the cooldown check compares against it on the
        // user's next message.
        event.habbo.getHabboStats().cache.put("ultima_mensagem", Emulator.getIntUnixTimestamp() );
        // Fires USER_TALK with the speaker's unit in the speaker's current room, after the mention
        // handling.
        WiredHandler.handle(WiredTriggerType.USER_TALK, event.habbo.getRoomUnit(), event.habbo.getHabboInfo().getCurrentRoom(), null);
    }

    /**
     * Caches the room's phbplugin_cooldown column under the room id as a string key, which
     * onUserTalk reads back in the same form. It then fires ROOM_LOADED wired triggers with no
     * user attached.
     */
    @EventHandler
    public void RoomLoadedEvent(RoomLoadedEvent e)
    {
        // Boxed so that toString yields the cache key, for example "42" for room 42.
        Integer roomid=e.room.getId();

        try (Connection connection = Emulator.getDatabase().getDataSource().getConnection();
             PreparedStatement statement = connection.prepareStatement("SELECT phbplugin_cooldown FROM rooms WHERE id = ?"))
        {
            statement.setInt(1, e.room.getId());
            try (ResultSet set = statement.executeQuery()) {
                // When no row matches, nothing is put, so any earlier cache entry for this room
                // stays as it was.
                if (set.next()) {
                    // By the JDBC contract, getInt returns 0 for SQL NULL, and onUserTalk treats 0
                    // as no cooldown.
                    RoomCacheManager.getInstance().put(roomid.toString(), set.getInt("phbplugin_cooldown"));
                }
            }
        } catch (SQLException error) {
            // A failed query is only logged; the wired trigger below still fires.
            LOGGER.error(error.toString());
        }

        // The room unit is null because no user caused the room to load.
        WiredHandler.handle(WiredTriggerType.ROOM_LOADED, null, e.room, null);

    }

    /**
     * While a user has the ViewInventoryCommand key in the stats cache, every placement attempt is
     * cancelled with a whisper. Only the presence of the key matters, not its value.
     */
    @EventHandler
    public void FurniturePlacedEvent(FurniturePlacedEvent event) {

        if (event.habbo.getHabboStats().cache.containsKey("ViewInventoryCommand")) {
            event.habbo.whisper(Emulator.getTexts().getValue("commands.texts.cmd_inv.onplaceitem"));
            event.setCancelled(true);
        }
    }

    /**
     * Fires DICE_ROLLED for the user who rolled, in that user's current room, with no extra data.
     */
    @EventHandler
    public void FurnitureDiceRolledEvent(FurnitureDiceRolledEvent event) {
        WiredHandler.handle(WiredTriggerType.DICE_ROLLED, event.habbo.getRoomUnit(), event.habbo.getHabboInfo().getCurrentRoom(), null);
    }


    /**
     * Tears down what onEmulatorLoaded set up: the callables on ids 99 and 210, the websocket
     * server and the peak timer.
     */
    @Override
    public void onDisable()
    {
        Emulator.getGameServer().getPacketManager().unregisterCallables(99);
        Emulator.getGameServer().getPacketManager().unregisterCallables(210);
        // Stops the websocket server before Dispose is called on the same manager instance.
        WebSocketManager.getInstance().stop();
        WebSocketManager.getInstance().Dispose();
        // PeakTimer is null when the peak feature was disabled at startup, because the Timer was
        // never created.
        if (PeakTimer != null) PeakTimer.cancel();
    }
    /**
     * When enabled, builds one mention message naming the user and the filtered word. It sends
     * that message over websocket to every online user whose rank id is at least
     * phbplugin.wordfilter.alert.minrank.
     */
    @EventHandler
    public void UserTriggerWordFilterEvent(UserTriggerWordFilterEvent event) {
        // Only the value 1 turns the alert on; any other number leaves it off.
        if (Emulator.getConfig().getInt("phbplugin.wordfilter.alert.enabled") == 1)
        {

            // Built once and reused for every recipient. %username% and %palavra% are filled into
            // the configured text, and the current room id is read directly, so the user must be
            // in a room when the filter fires.
            OutgoingWebMessage enviar = new MencaoComposer(Emulator.getTexts().getValue("phbplugin.wordfilter.alert.text").replace("%username%", event.habbo.getHabboInfo().getUsername()).replace("%palavra%", event.word.key), "WordFilter", event.habbo.getHabboInfo().getCurrentRoom().getId());

            for (final Habbo player : Emulator.getGameEnvironment().getHabboManager().getOnlineHabbos().values())
            {
                // Rank ids are compared as numbers. Example: with minrank 5, ranks 1 to 4 are
                // skipped and rank 5 and above receive the alert.
                if (player.getHabboInfo().getRank().getId() < Emulator.getConfig().getInt("phbplugin.wordfilter.alert.minrank")) continue;
                PHBWebSocket.sendWSForUser( enviar, player);
            }
        }
    }

    /**
     * Answers false for every user and key, without looking at either argument.
     */
    @Override
    public boolean hasPermission(Habbo habbo, String key)
    {
        return false;
    }


    /**
     * Runs the startup sequence in a fixed order: database checks, loadAll, the packet handler
     * swaps, callables for ids 99 and 210, the websocket server, one more handler swap for id 336,
     * clearing the room sale flags, and the optional peak timer. The reflection at the second swap
     * is not wrapped in a try block, so a failure there propagates out and skips every later step.
     */
    @EventHandler
    public static void onEmulatorLoaded(EmulatorLoadedEvent event) throws Exception
    {
        PluginDatabaseRegister.checkPluginDB();
        RegisterCommandsPermissions.checkDatabase();

        // Runs after the database checks and before any packet handler is replaced.
        loadAll.loadAll();

        // Installs the override handlers before the websocket server starts.
        IncomingReplaces();

        LOGGER.info("[PHB Plugin] - O plugin foi iniciado!");


        // A single FurnitureClickedEvent instance is registered for both ids, so any state it
        // holds is shared between them.
        ICallable callable = new FurnitureClickedEvent();

        Emulator.getGameServer().getPacketManager().registerCallable(99, callable);
        Emulator.getGameServer().getPacketManager().registerCallable(210, callable);

        // Init is called first, then initializePipeline and connect on the instance that
        // getInstance returns. onDisable later calls stop and Dispose on that same instance.
        WebSocketManager.Init();
        WebSocketManager.getInstance().initializePipeline();
        WebSocketManager.getInstance().connect();
        Emulator.getLogging().logStart("Servidor Websocket iniciado em " + (WebSocketManager.getInstance().isSSL() ? "wss" : "ws") + "://" + WebSocketManager.getInstance().getHost() +  ":" + WebSocketManager.getInstance().getPort());

        // Repeats the reflective access used in IncomingReplaces. Here there is no try block, so a
        // missing field or an access failure propagates out of this handler.
        PacketManager packetManager = Emulator.getGameServer().getPacketManager();
        Field f = PacketManager.class.getDeclaredField("incoming");
        f.setAccessible(true);
        THashMap<Integer, Class<? extends MessageHandler>> incoming = (THashMap<Integer, Class<? extends MessageHandler>>) f.get(packetManager);

        // Id 336 is rebound here rather than in IncomingReplaces, after the websocket server has
        // started.
        incoming.remove(336);
        Emulator.getGameServer().getPacketManager().registerHandler(336, OverrideYoutubeRequestPlaylists.class);


        // Clears the for-sale flag on every room at each startup. SQL errors here are logged,
        // and startup continues.
        try (Connection connection = Emulator.getDatabase().getDataSource().getConnection();
             PreparedStatement statement = connection.prepareStatement("UPDATE rooms SET is_forsale = '0' WHERE is_forsale = '1';"))
        {
            statement.execute();
        } catch (SQLException e) {
            Emulator.getLogging().logSQLException(e);
        }

        // Only the value 1 creates the timer; PeakTimer stays null otherwise.
        if (Emulator.getConfig().getInt("phbplugin.peak.enabled") == 1)
        {
            // new Timer() creates a non-daemon thread, so this task keeps running until onDisable
            // cancels the Timer.
            PeakTimer = new Timer();
            // The first run is immediate (delay 0), and later runs repeat every
            // phbplugin.peak.time seconds; 60 gives a period of 60000 ms. A value of 0 or below
            // makes Timer.schedule throw IllegalArgumentException, and values above 2147483
            // overflow the int multiplication.
            PeakTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's own thread, while logins update the same peak fields on
                    // the emulator's threads.
                    Peak();
                }
            }, 0, Emulator.getConfig().getInt("phbplugin.peak.time") * 1000);

        }
    }

    /**
     * Pushes the credit amount carried by the event to the user's websocket client.
     */
    @EventHandler
    public void onUserCreditsEvent(UserCreditsEvent e) throws InterruptedException
    {
        PHBWebSocket.sendWSForUser( new UpdateCreditsComposer(e.credits), e.habbo);
    }

    /**
     * Tells the websocket client which room was entered and re-hides users flagged invisible. When
     * enabled, it also alerts a user who enters a non-public room whose name contains one of the
     * gambling keywords.
     */
    @EventHandler
    public void UserEnterRoomEvent(UserEnterRoomEvent event) throws InterruptedException
    {
        PHBWebSocket.sendWSForUser( new EntryRoomComposer(event.room.getId()), event.habbo);
        // Only the presence of the "invisible" key matters. UserInvisible then does the hiding on
        // a worker thread.
        if (event.habbo.getHabboStats().cache.containsKey("invisible")) {
            UserInvisible(event.habbo);
        }

        // Only the value 1 turns the keyword alert on.
        if (Emulator.getConfig().getInt("phbplugin.cassinos.alert") == 1)
        {
            // A case-insensitive substring match. For example, "Super CASSINO 24h" lowercases to
            // "super cassino 24h", which contains "cassino". The name is lowercased again for each
            // keyword.
            if (event.room.getName().toLowerCase().contains("cassino") || event.room.getName().toLowerCase().contains("casino") || event.room.getName().toLowerCase().contains("cartel") || event.room.getName().toLowerCase().contains("aposta") || event.room.getName().toLowerCase().contains("dices") || event.room.getName().toLowerCase().contains("roleta"))
            {
                if (event.room == null) {
                    return;
                }
                // Public rooms are exempt from the alert even when their name matches.
                if (!event.room.isPublicRoom()) {
                    event.habbo.alert(Emulator.getTexts().getValue("phbplugin.cassinos.alerta"));
                }
            }
        }
    }

    /**
     * Logs each marketplace sale with the item id, base item id, seller and buyer ids, the item's
     * limited sells and stack, and the Unix time in seconds. An SQL failure is only logged; it
     * does not cancel the sale event.
     */
    @EventHandler
    public void MarketPlaceItemSoldEvent(MarketPlaceItemSoldEvent event)
    {
        try (Connection connection = Emulator.getDatabase().getDataSource().getConnection();
             PreparedStatement pstmt = connection.prepareStatement(
                     "INSERT INTO `phbplugin_marketplace_logs` (`item_id`, `base_item_id`, `vendedor`, `comprador`, `limited_sells`, `limited_stack`, `time`) VALUES (?, ?, ?, ?, ?, ?, ?);", Statement.RETURN_GENERATED_KEYS
             )) {
            pstmt.setInt(1, event.item.getId());
            pstmt.setInt(2, event.item.getBaseItem().getId());
            pstmt.setInt(3, event.seller.getHabboInfo().getId());
            pstmt.setInt(4, event.purchaser.getHabboInfo().getId());
            pstmt.setInt(5, event.item.getLimitedSells());
            pstmt.setInt(6, event.item.getLimitedStack());
            // Stores the time in Unix seconds as an int, the same unit the other log tables in
            // this class use.
            pstmt.setInt(7, Emulator.getIntUnixTimestamp());
            pstmt.execute();
        } catch (SQLException e) {
            Emulator.getLogging().logSQLException(e);
        }
    }

    /**
     * Hides the user's room unit from the room and whispers a confirmation, on an emulator worker
     * thread. If the user has no current room yet, the same Runnable reschedules itself with a 500
     * ms delay, with no limit on attempts.
     */
    public static void UserInvisible(Habbo habbo) throws InterruptedException
    {
        Emulator.getThreading().run(new Runnable()
        {
            @Override
            public void run()
            {

                // The current room is read from HabboInfo. The branch below needs both it and the
                // unit's own room reference.
                if (habbo.getHabboInfo().getCurrentRoom() != null)
                {
                    RoomUnit roomUnit = habbo.getRoomUnit();

                    // The flag is set before the remove message goes out, so the unit is already
                    // marked invisible when other clients drop it.
                    roomUnit.setInvisible(true);
                    // Broadcasts a removal of this unit to the room so that clients stop drawing
                    // the avatar, while the user stays in the room.
                    habbo.getRoomUnit().getRoom().sendComposer(new RoomUserRemoveComposer(roomUnit).compose());
                    habbo.whisper(Emulator.getTexts().getValue("commands.texts.cmd_invisiblephb.enabled"));
                }
                else
                    {
                    // Retry until the user has actually entered a room
                    Emulator.getThreading().run(this, 500);
                }
            }
        });
    }

    /**
     * Can cancel idle kicks, controlled by two switches: one for all users and one for room owners
     * only. A kick counts as idle if its reason is KICKED_IDLE, or KICKED_HABBO while the unit's
     * idle timer has reached hotel.roomuser.idle.cycles.kick (default 480). Only an exit left
     * uncancelled by this method sends ExitRoomComposer and fires EXIT_ROOM.
     */
    @EventHandler
    public void UserExitRoomEvent(UserExitRoomEvent event) throws InterruptedException
    {
        // A local flag is used rather than the event's cancelled state. An exit cancelled by
        // another listener therefore still sends the websocket exit and fires the trigger here.
        boolean cancelado = false;

        if (Emulator.getConfig().getInt("phbplugin.idlekick.allusers.enabled") == 1)
        {
            // Example with the default of 480: a KICKED_HABBO exit at idle timer 480 counts as
            // idle and is cancelled, while at 479 it goes through.
            if (event.reason == UserExitRoomEvent.UserExitRoomReason.KICKED_IDLE || (event.reason == UserExitRoomEvent.UserExitRoomReason.KICKED_HABBO && event.habbo.getRoomUnit().getIdleTimer() >= Emulator.getConfig().getInt("hotel.roomuser.idle.cycles.kick", 480)))
            {
                event.setCancelled(true);
                cancelado = true;
            }
        }

        if (Emulator.getConfig().getInt("phbplugin.idlekick.roomowner.enabled") == 1)
        {
            // Checked independently of the all-users switch, so when both are on an owner is
            // caught by either block. isOwner is called on the current room, so the user must
            // still have one.
            if (event.habbo.getHabboInfo().getCurrentRoom().isOwner(event.habbo) && (event.reason == UserExitRoomEvent.UserExitRoomReason.KICKED_IDLE || (event.reason == UserExitRoomEvent.UserExitRoomReason.KICKED_HABBO && event.habbo.getRoomUnit().getIdleTimer() >= Emulator.getConfig().getInt("hotel.roomuser.idle.cycles.kick", 480))))
            {
                event.setCancelled(true);
                cancelado = true;
            }
        }

        // Only exits that were not cancelled in this method reach the websocket notice and the
        // wired trigger.
        if (!cancelado)
        {
            PHBWebSocket.sendWSForUser(new ExitRoomComposer(), event.habbo);
            // Fires EXIT_ROOM with the room read from HabboInfo at the moment the event is
            // handled.
            WiredHandler.handle(WiredTriggerType.EXIT_ROOM, event.habbo.getRoomUnit(), event.habbo.getHabboInfo().getCurrentRoom(), null);
        }
    }
    /**
     * Runs when the emulator loads its items manager. It pairs each interaction name with its
     * implementing class and adds the pair to the items manager, so furniture whose interaction
     * type carries one of these names uses the plugin's class.
     */
    @EventHandler
    public void onLoadItemsManager(EmulatorLoadItemsManagerEvent e) throws IllegalAccessException, NoSuchFieldException {
        LOGGER.info("[PHB Plugin] - Carregando interacoes de mobis...");

        // Custom furniture interactions, including the websocket and television types.
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new ItemInteraction("arcas", InteractionArcas.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new ItemInteraction("namecolor", InteractionCorNome.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new ItemInteraction("prefixcolor", InteractionCorPrefixo.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new ItemInteraction("loteria", InteractionLoteria.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new ItemInteraction("prefixname", InteractionPrefixo.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new ItemInteraction("televisao", InteractionAlternativeYoutubeTV.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new ItemInteraction("trocadenome", InteractionTrocaDeNome.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new ItemInteraction("conquistas", InteractionConquistas.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new ItemInteraction("websocket", InteractionWebsocket.class));

        // Interactions that grant and remove the VIP rank.
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new ItemInteraction("phbplugin_vip", InteractionVipRank.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new ItemInteraction("phbplugin_vip_remover", InteractionVipRankRemover.class));

        // Wired effects. The fully qualified ItemInteraction here is the same class as the import
        // used above.
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new com.eu.habbo.habbohotel.items.ItemInteraction("wf_act_moveusertofurni_phb", WiredEffectUserWalkToFurni.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new com.eu.habbo.habbohotel.items.ItemInteraction("wf_act_sendusertoroom_phb", WiredEffectSendUserToRoom.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new com.eu.habbo.habbohotel.items.ItemInteraction("wf_act_userdance_phb", WiredEffectGiveUserDance.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new com.eu.habbo.habbohotel.items.ItemInteraction("wf_act_usereffect_phb", WiredEffectGiveUserEffect.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new com.eu.habbo.habbohotel.items.ItemInteraction("wf_act_userhanditem_phb", WiredEffectGiveUserHanditem.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new com.eu.habbo.habbohotel.items.ItemInteraction("wf_act_userfreeze_phb", WiredEffectFreezeUserEffect.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new com.eu.habbo.habbohotel.items.ItemInteraction("wf_act_senduservideoimagesocket_phb", WiredEffectSendUserVideoImage.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new com.eu.habbo.habbohotel.items.ItemInteraction("wf_act_closedices_phb", WiredEffectCloseDices.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new com.eu.habbo.habbohotel.items.ItemInteraction("wf_act_givebadge_phb", WiredEffectGiveUserBadge.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new com.eu.habbo.habbohotel.items.ItemInteraction("wf_act_givefurni_phb", WiredEffectGiveUserFurni.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new com.eu.habbo.habbohotel.items.ItemInteraction("wf_act_givecredits_phb", WiredEffectGiveUserCredits.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new com.eu.habbo.habbohotel.items.ItemInteraction("wf_act_giveduckets_phb", WiredEffectGiveUserDuckets.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new com.eu.habbo.habbohotel.items.ItemInteraction("wf_act_givediamonds_phb", WiredEffectGiveUserDiamonds.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new com.eu.habbo.habbohotel.items.ItemInteraction("wf_act_givepoints_phb", WiredEffectGiveUserPoints.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new com.eu.habbo.habbohotel.items.ItemInteraction("wf_act_givefurni_umavez_phb", WiredEffectGiveUserFurniOneTime.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new com.eu.habbo.habbohotel.items.ItemInteraction("wf_act_show_message_phb", PHBWiredEffectWhisper.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new com.eu.habbo.habbohotel.items.ItemInteraction("wf_act_userfreezeunfreeze_phb", WiredEffectFreezeUnfreezeUserEffect.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new com.eu.habbo.habbohotel.items.ItemInteraction("wf_act_lowerfurni", WiredEffectLowerFurni.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new com.eu.habbo.habbohotel.items.ItemInteraction("wf_act_raisefurni", WiredEffectRaiseFurni.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new com.eu.habbo.habbohotel.items.ItemInteraction("wf_act_openhabbopages", WiredEffectOpenHabboPages.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new com.eu.habbo.habbohotel.items.ItemInteraction("wf_act_removebadge", WiredEffectRemoveBadge.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new com.eu.habbo.habbohotel.items.ItemInteraction("wf_act_removeinventoryfurni", WiredEffectRemoveInventoryFurni.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new com.eu.habbo.habbohotel.items.ItemInteraction("wf_act_showbubblealert", WiredEffectShowBubbleAlert.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new com.eu.habbo.habbohotel.items.ItemInteraction("wf_act_togglemoodlight", WiredEffectToggleMoodlight.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new com.eu.habbo.habbohotel.items.ItemInteraction("wf_act_give_achievement_points", WiredEffectGiveUserAchievement.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new com.eu.habbo.habbohotel.items.ItemInteraction("wf_act_set_body_rotation", WiredEffectSetBodyRotation.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new com.eu.habbo.habbohotel.items.ItemInteraction("wf_act_send_alert", WiredEffectSendAlert.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new com.eu.habbo.habbohotel.items.ItemInteraction("wf_act_roller_speed", WiredEffectRollerSpeed.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new com.eu.habbo.habbohotel.items.ItemInteraction("wf_act_show_message_room", WiredEffectWhisperRoom.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new com.eu.habbo.habbohotel.items.ItemInteraction("wf_act_fastwalk", WiredEffectUserFastwalk.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new com.eu.habbo.habbohotel.items.ItemInteraction("wf_act_give_respects", WiredEffectGiveRespects.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new com.eu.habbo.habbohotel.items.ItemInteraction("wf_act_iframe_popup", WiredEffectOpenIframe.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new com.eu.habbo.habbohotel.items.ItemInteraction("wf_act_newtab", WiredEffectOpenNewTab.class));
        // Wired conditions, registered as 11 positive and negative pairs, each with its own name.
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new com.eu.habbo.habbohotel.items.ItemInteraction("wf_cdn_habboisafk", WiredConditionHabboIsAFK.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new com.eu.habbo.habbohotel.items.ItemInteraction("wf_cdn_habbonotisafk", WiredConditionHabboIsNotAFK.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new com.eu.habbo.habbohotel.items.ItemInteraction("wf_cdn_habboisdancing", WiredConditionHabboIsDancing.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new com.eu.habbo.habbohotel.items.ItemInteraction("wf_cdn_habbonotisdancing", WiredConditionNotHabboIsDancing.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new com.eu.habbo.habbohotel.items.ItemInteraction("wf_cdn_habbomottocontains", WiredConditionMottoContains.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new com.eu.habbo.habbohotel.items.ItemInteraction("wf_cdn_habbonotmottocontains", WiredConditionNotMottoContains.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new com.eu.habbo.habbohotel.items.ItemInteraction("wf_cdn_banzaigameactive", WiredConditionBattleBanzaiGameActive.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new com.eu.habbo.habbohotel.items.ItemInteraction("wf_cdn_notbanzaigameactive", WiredConditionNotBattleBanzaiGameActive.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new com.eu.habbo.habbohotel.items.ItemInteraction("wf_cdn_freezegameactive", WiredConditionFreezeGameActive.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new com.eu.habbo.habbohotel.items.ItemInteraction("wf_cdn_notfreezegameactive", WiredConditionNotFreezeGameActive.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new com.eu.habbo.habbohotel.items.ItemInteraction("wf_cdn_habbohascredits", WiredConditionHabboHasCredits.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new com.eu.habbo.habbohotel.items.ItemInteraction("wf_cdn_habbonothascredits", WiredConditionNotHabboHasCredits.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new com.eu.habbo.habbohotel.items.ItemInteraction("wf_cdn_habbohasdiamonds", WiredConditionHabboHasDiamonds.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new com.eu.habbo.habbohotel.items.ItemInteraction("wf_cdn_habbonothasdiamonds", WiredConditionNotHabboHasDiamonds.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new com.eu.habbo.habbohotel.items.ItemInteraction("wf_cdn_habbohasduckets", WiredConditionHabboHasDuckets.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new com.eu.habbo.habbohotel.items.ItemInteraction("wf_cdn_habbonothasduckets", WiredConditionNotHabboHasDuckets.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new com.eu.habbo.habbohotel.items.ItemInteraction("wf_cdn_habbohasrank", WiredConditionHabboHasRank.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new com.eu.habbo.habbohotel.items.ItemInteraction("wf_cdn_habbonothasrank", WiredConditionHabboNotRank.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new com.eu.habbo.habbohotel.items.ItemInteraction("wf_cdn_habbonotownsfurni", WiredConditionHabboNotOwnsFurni.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new com.eu.habbo.habbohotel.items.ItemInteraction("wf_cdn_habboownsfurni", WiredConditionHabboOwnsFurni.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new com.eu.habbo.habbohotel.items.ItemInteraction("wf_cdn_habbonotownsbadge", WiredConditionNotHabboOwnsBadge.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new com.eu.habbo.habbohotel.items.ItemInteraction("wf_cdn_habboownsbadge", WiredConditionHabboOwnsBadge.class));
        // Wired triggers for room exit, talk, room vote, room load and dice roll.
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new com.eu.habbo.habbohotel.items.ItemInteraction("wf_trg_habbosaidoquarto", WiredTriggerHabboExitsRoom.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new com.eu.habbo.habbohotel.items.ItemInteraction("wf_trg_usertalk", WiredTriggerUserTalk.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new com.eu.habbo.habbohotel.items.ItemInteraction("wf_trg_roomvote", WiredTriggerUserRoomVote.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new com.eu.habbo.habbohotel.items.ItemInteraction("wf_trg_roomloaded", WiredTriggerRoomLoaded.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new com.eu.habbo.habbohotel.items.ItemInteraction("wf_trg_dicerolled", WiredTriggerDiceRolled.class));

        // Interactions from the botem package.
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new ItemInteraction("botem_leg", InteractionBotemLegs.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new ItemInteraction("botem_head", InteractionBotemHead.class));
        Emulator.getGameEnvironment().getItemManager().addItemInteraction(new ItemInteraction("botem_planet", InteractionBotemPlanet.class));

    }

    /**
     * Writes the current daily peak to graficos_phbplugin with a Unix timestamp, but only when the
     * peak differs from the last value written. Example: 120 was written, the next tick still sees
     * 120, and nothing is inserted; after a login raises the peak to 125, one row is added.
     */
    public static void Peak()
    {
        // Reads the field once, so the insert and the stored last value use the same number even
        // if a login changes UsersPeak in between.
        Integer pico = INSTANCE.UsersPeak;
        // equals compares the Integer values, not object identity, which matters for counts
        // outside the small cached range.
        if (!INSTANCE.UsersPeakLastInsert.equals(pico))
        {
            try (Connection connection = Emulator.getDatabase().getDataSource().getConnection();
                 PreparedStatement pstmt = connection.prepareStatement(
                         "INSERT INTO `graficos_phbplugin` (`onlines`, `timestamp`) VALUES (?,?);", Statement.RETURN_GENERATED_KEYS
                 ))
            {
                pstmt.setInt(1, pico);
                pstmt.setInt(2, Emulator.getIntUnixTimestamp());
                pstmt.execute();
                // Updated only after a successful insert, so a failed insert is retried on the
                // next tick.
                INSTANCE.UsersPeakLastInsert = pico;
            }
            catch (SQLException e)
            {
                Emulator.getLogging().logSQLException(e);
            }
        }
    }

    /**
     * Cancels a room deletion, with an error whisper, when the user is not the owner and their
     * rank does not grant acc_delete_any_room.
     */
    @EventHandler
    public void NavigatorRoomDeletedEvent(NavigatorRoomDeletedEvent e)
    {
        // Both conditions must hold to block. An owner is always allowed, and so is a non-owner
        // whose permission is set to anything other than DISALLOWED.
        if ((e.habbo.getHabboInfo().getId() != e.room.getOwnerId()) && e.habbo.getHabboInfo().getRank().getPermissions().get("acc_delete_any_room").setting == PermissionSetting.DISALLOWED)
        {
            e.habbo.whisper(Emulator.getTexts().getValue("phbplugin.deleteroom.permission.error"));
            e.setCancelled(true);
        }
    }

    /**
     * Saves the user's remaining respect and pet-respect counts under per-user keys, so
     * onUserLoginEvent can restore them instead of resetting to the rank's allowance. It then
     * disposes the user's websocket client if one exists.
     */
    @EventHandler
    public void onUserDisconnectEvent(UserDisconnectEvent e)
    {
        // Keys take the form "respect-<id>" and "respectPet-<id>"; for example, user 7 uses
        // "respect-7" and "respectPet-7".
        SimpleCacheManager.getInstance().put("respect-" + e.habbo.getHabboInfo().getId(), e.habbo.getHabboStats().respectPointsToGive);
        SimpleCacheManager.getInstance().put("respectPet-" + e.habbo.getHabboInfo().getId(), e.habbo.getHabboStats().petRespectPointsToGive);

        WebSocketClient conn = WebSocketManager.getInstance().getClientManager().getWebSocketClientForHabbo(e.habbo.getHabboInfo().getId());


        // Users without a websocket connection have nothing to dispose.
        if(conn != null)
        {
            WebSocketManager.getInstance().getClientManager().disposeClient(conn);
        }
    }

    /**
     * Updates the peak counters, sets the habboair flag, pushes session data over websocket, and
     * copies plugin columns from the users row into the stats cache. It then restores or
     * initialises the respect counts and finally resends user data to the game client.
     */
    @EventHandler
    public static void onUserLoginEvent(UserLoginEvent event) {

        // A different formatted day string means a new day, so the daily peak restarts from 0
        // before the current online count is applied below.
        if (!PHBPlugin.INSTANCE.PeakDate.equals(new SimpleDateFormat("yyyy/MM/dd").format(Calendar.getInstance().getTime())))
        {
            PHBPlugin.INSTANCE.UsersPeak = 0;
            PHBPlugin.INSTANCE.PeakDate = new SimpleDateFormat("yyyy/MM/dd").format(Calendar.getInstance().getTime());
        }

        // Raises the daily peak when more users are online. Example: peak 50 with 53 online sets
        // UsersPeak to 53, and the next Peak tick writes it.
        if (Emulator.getGameEnvironment().getHabboManager().getOnlineCount() > PHBPlugin.INSTANCE.UsersPeak)
        {
            PHBPlugin.INSTANCE.UsersPeak =  Emulator.getGameEnvironment().getHabboManager().getOnlineCount();
        }

        // The same comparison for the running maximum, which no day change resets.
        if (Emulator.getGameEnvironment().getHabboManager().getOnlineCount() > PHBPlugin.INSTANCE.MaxUsersOn)
        {
            PHBPlugin.INSTANCE.MaxUsersOn =  Emulator.getGameEnvironment().getHabboManager().getOnlineCount();
        }

        // parseInt throws NumberFormatException if this config value is missing or not numeric,
        // and that aborts the rest of this login handler.
        if (Integer.parseInt(Emulator.getConfig().getValue("phbplugin.habboair.alertaincompativel.enabled")) == 1) {
            // A session ticket containing the configured prefix anywhere, not only at its start,
            // marks the user as "true".
            if (event.habbo.getHabboInfo().getSso().contains(Emulator.getConfig().getValue("phbplugin.habboair.prefixsso"))) {
                event.habbo.getHabboStats().cache.put("habboair", "true");
            } else {
                event.habbo.getHabboStats().cache.put("habboair", "false");
            }
        }
        else event.habbo.getHabboStats().cache.put("habboair", "false");

        // Sent before the users row is read, using the credits and look held in HabboInfo at
        // login.
        PHBWebSocket.sendWSForUser(new SessionDataComposer(event.habbo.getHabboInfo().getId(), event.habbo.getHabboInfo().getUsername(), event.habbo.getHabboInfo().getCredits(), event.habbo.getHabboInfo().getLook()), event.habbo);

        // Reads the whole users row. If one of the listed columns is missing, getString throws
        // SQLException: the columns before it are already cached, the rest are skipped, and the
        // error is logged.
        try (Connection connection = Emulator.getDatabase().getDataSource().getConnection();
             PreparedStatement statement = connection.prepareStatement("SELECT * FROM users WHERE id = ?"))
        {
            statement.setInt(1, event.habbo.getHabboInfo().getId());
            try (ResultSet set = statement.executeQuery()) {
                if (set.next())
                {
                    // Each value is cached as a string under a key that matches its column name.
                    event.habbo.getHabboStats().cache.put("prefixo",set.getString("prefixo"));
                    event.habbo.getHabboStats().cache.put("prefixo_cor", set.getString("prefixo_cor"));
                    event.habbo.getHabboStats().cache.put("nome_cor", set.getString("nome_cor"));
                    event.habbo.getHabboStats().cache.put("event_alert", set.getString("event_alert"));
                    event.habbo.getHabboStats().cache.put("sex_enabled", set.getString("sex_enabled"));
                    event.habbo.getHabboStats().cache.put("texto_cor", set.getString("texto_cor"));
                    event.habbo.getHabboStats().cache.put("game_level", set.getString("game_level"));
                    event.habbo.getHabboStats().cache.put("promo_level", set.getString("promo_level"));
                    event.habbo.getHabboStats().cache.put("game_total_level", set.getString("game_total_level"));
                    event.habbo.getHabboStats().cache.put("nitro_enabled", set.getString("nitro_enabled"));
                    event.habbo.getHabboStats().cache.put("loginstaff_pin", set.getString("loginstaff_pin"));
                }
            }
        } catch (SQLException e) {
            Emulator.getLogging().logSQLException(e);
        }

        // With no saved respect count for this user in the cache, the counts come from the rank's
        // respects and respectspet variables.
        if (SimpleCacheManager.getInstance().get("respect-" + event.habbo.getHabboInfo().getId()) == null)
        {
            // The rank values are cached in the form the rank map returns them, while the stats
            // fields get parsed ints. Later reads go through toString, so both forms parse.
            SimpleCacheManager.getInstance().put("respect-" + event.habbo.getHabboInfo().getId(), event.habbo.getHabboInfo().getRank().getVariables().get("respects"));
            SimpleCacheManager.getInstance().put("respectPet-" + event.habbo.getHabboInfo().getId(), event.habbo.getHabboInfo().getRank().getVariables().get("respectspet"));
            // Integer.valueOf throws NumberFormatException if the rank variable is missing or not
            // a number.
            event.habbo.getHabboStats().respectPointsToGive = Integer.valueOf(event.habbo.getHabboInfo().getRank().getVariables().get("respects"));
            event.habbo.getHabboStats().petRespectPointsToGive = Integer.valueOf(event.habbo.getHabboInfo().getRank().getVariables().get("respectspet"));
        }
        else
        {
            // Restores the counts saved at disconnect. A user who logged out with 2 respects left
            // gets 2 back, not the full allowance. The pet key is read without its own null check
            // because this class always writes both keys together.
            event.habbo.getHabboStats().respectPointsToGive = Integer.valueOf(SimpleCacheManager.getInstance().get("respect-" + event.habbo.getHabboInfo().getId()).toString());
            event.habbo.getHabboStats().petRespectPointsToGive = Integer.valueOf(SimpleCacheManager.getInstance().get("respectPet-" + event.habbo.getHabboInfo().getId()).toString());
        }

        // Sent last, after the respect fields are set; skipped when the user has no client.
        if (event.habbo.getClient() != null)
        {
            event.habbo.getClient().sendResponse(new UserDataComposer(event.habbo));
        }
    }


    /**
     * When enabled, broadcasts a bubble alert to every connected client for purchases of a limited
     * catalog item that has exactly one base item, provided the buyer's rank does not set
     * acc_hotel_alertltdbuy to DISALLOWED.
     */
    @EventHandler
    public static void onFurnitureBought(UserCatalogItemPurchasedEvent event)
    {
        // parseInt throws NumberFormatException if this config value is missing or not numeric.
        if (Integer.parseInt(Emulator.getConfig().getValue("phbplugin.comprasltd.alert.enabled")) == 1)
        {
            // Catalog entries with more than one base item never trigger the alert.
            if (event.catalogItem.getBaseItems().size() == 1)
            {
                if (!event.catalogItem.isLimited()) {
                    return;
                }

                // The permission lookup is dereferenced directly, so the rank's permission map
                // must contain this key.
                if (event.habbo.getHabboInfo().getRank().getPermissions().get("acc_hotel_alertltdbuy").setting == PermissionSetting.DISALLOWED)  return;

                // The first purchased item supplies the icon and the limited sell number. An empty
                // itemsList would make the index throw ArrayIndexOutOfBoundsException.
                HabboItem firstItem = (HabboItem)event.itemsList.toArray()[0];

                THashMap<String, String> keys = new THashMap<>();
                keys.put("display", "BUBBLE");
                // The icon URL is the configured icon path followed by the base item's full name
                // and "_icon.png".
                keys.put("image", Emulator.getConfig().getValue("path.furniture.icons") + "" + firstItem.getBaseItem().getFullName() + "_icon.png");
                // Limited was already checked above, so %is_limited% becomes " LTD " and
                // %limited_display% becomes, for example, " 3/100" from the first item's sell
                // number and the catalog stack. %amount% is "o" for a single item, otherwise the
                // count, such as "4".
                keys.put("message", Emulator.getTexts().getValue("generic.furniture.bought").replace("%is_limited%", event.catalogItem.isLimited() ? " LTD " : " ").replace("%limited_display%", event.catalogItem.isLimited() ? " " + firstItem.getLimitedSells() + "/" + event.catalogItem.getLimitedStack() : "").replace("%itemname%", event.catalogItem.getName()).replace("%username%", event.habbo.getHabboInfo().getUsername()).replace("%amount%", event.itemsList.size() == 1 ? "o" : event.itemsList.size() + ""));
                // Goes to every connected client, not only the buyer's room.
                Emulator.getGameServer().getGameClientManager().sendBroadcastResponse(new BubbleAlertComposer("boughtfurniture", keys));
            }
        }
    }


    /**
     * Logs each user command event to phbcommandlogs with the user id, the room id, the Unix time,
     * the joined arguments and whether the command succeeded. The command column is written as an
     * empty string, and the arguments go into params.
     */
    @EventHandler
    public static void onStaffCommands(UserCommandEvent event) {
        String message = "";
        // Appends each argument followed by a space, so args ["a", "b"] give "a b " with a
        // trailing space, and no arguments give "".
        for (String s : event.args)
        {
            message = message + s + " ";
        }

        // Stays 0 when the user is not in a room.
        Integer roomid = 0;
        if (event.habbo.getHabboInfo().getCurrentRoom() != null)
        {
            roomid = event.habbo.getHabboInfo().getCurrentRoom().getId();
        }
        try (Connection connection = Emulator.getDatabase().getDataSource().getConnection();
             PreparedStatement statement = connection.prepareStatement("INSERT INTO phbcommandlogs (user_id, room_id, timestamp, command, params, succes) VALUES (?,?,?,?,?,?);"))
        {
            statement.setInt(1, event.habbo.getHabboInfo().getId());
            statement.setInt(2, roomid);
            statement.setInt(3, Emulator.getIntUnixTimestamp());
            statement.setString(4, "");
            statement.setString(5, message);
            // Success is stored as the text "yes" or "no".
            statement.setString(6, event.succes ? "yes" : "no");
            statement.executeUpdate();

        } catch (SQLException e) {
            // A failure is only logged; the command itself is unaffected.
            LOGGER.error("Caught SQL exception", e);
        }
    }

    /**
     * This entry point only prints a notice, because the plugin runs inside the emulator process.
     */
    public static void main(String[] args)
    {
        System.out.println("Don't run this separately");
    }
}
