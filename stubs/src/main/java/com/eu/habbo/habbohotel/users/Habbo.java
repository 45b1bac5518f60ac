// Stand-in of the host.
package com.eu.habbo.habbohotel.users;

import com.eu.habbo.*;
import com.eu.habbo.habbohotel.gameclients.*;
import com.eu.habbo.habbohotel.messenger.*;
import com.eu.habbo.habbohotel.rooms.*;
import com.eu.habbo.messages.*;
import com.eu.habbo.plugin.events.users.*;
import java.sql.*;

public class Habbo {
    HabboInfo habboInfo;
    HabboStats habboStats = new HabboStats();
    RoomUnit roomUnit = new RoomUnit();
    Messenger messenger = new Messenger();
    HabboInventory inventory = new HabboInventory();
    GameClient client = new GameClient();

    public Habbo(ResultSet set) throws SQLException { habboInfo = new HabboInfo(set); client.setHabbo(this); }

    /**
     * Always true in this stub, whereas the host reports whether the user is actually online.
     */
    public boolean isOnline() { return true; }

    /** Stand-in: the user leaves the room and goes offline. */
    public synchronized void disconnect() {
        Emulator.getPluginManager().fireEvent(new UserDisconnectEvent(this));
        Emulator.getGameEnvironment().getRoomManager().leaveRoom(this, UserExitRoomEvent.UserExitRoomReason.DOOR);
        Emulator.getGameEnvironment().getHabboManager().getOnlineHabbos().remove(habboInfo.getId());
    }
    public Messenger getMessenger() { return messenger; }
    public HabboInfo getHabboInfo() { return habboInfo; }
    public HabboStats getHabboStats() { return habboStats; }
    public RoomUnit getRoomUnit() { return roomUnit; }
    public GameClient getClient() { return client; }
    public HabboInventory getInventory() { return inventory; }
    public boolean hasPermission(String key) { return habboInfo.getRank().hasPermission(key, false); }

    public void giveCredits(int credits) {
        UserCreditsEvent event = Emulator.getPluginManager().fireEvent(new UserCreditsEvent(this, credits));
        if (!event.isCancelled()) habboInfo.credits += event.credits;
    }

    public void givePixels(int pixels) { habboInfo.pixels += pixels; }
    public void givePoints(int type, int points) { habboInfo.addCurrencyAmount(type, points); }
    public void addFurniture(HabboItem item) { inventory.getItemsComponent().addItem(item); }
    public void removeFurniture(HabboItem item) { inventory.getItemsComponent().removeHabboItem(item); }

    public boolean addBadge(String code) {
        if (inventory.getBadgesComponent().getBadge(code) != null) return false;
        inventory.getBadgesComponent().getBadges().add(new HabboBadge(code, 0));
        return true;
    }

    public void deleteBadge(HabboBadge badge) { inventory.getBadgesComponent().getBadges().remove(badge); }

    /** Stand-in: the client is sent to that room. */
    public void goToRoom(int id) { client.sendResponse(new ServerMessage(160, id)); }

    public void whisper(String message) { client.sendResponse(new ServerMessage(2704, roomUnit.getId(), message, 0)); }
    public void talk(String message) { talk(message, RoomChatMessageBubbles.NORMAL); }
    public void talk(String message, RoomChatMessageBubbles bubble) { habboInfo.getCurrentRoom().talk(this, new RoomChatMessage(message, this, null, bubble), RoomChatType.TALK, false); }
    public void alert(String message) { client.sendResponse(new ServerMessage(3801, message)); }
}
