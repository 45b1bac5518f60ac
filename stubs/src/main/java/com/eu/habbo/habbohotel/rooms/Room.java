// Stand-in of the host.
package com.eu.habbo.habbohotel.rooms;

import com.eu.habbo.*;
import com.eu.habbo.habbohotel.commands.*;
import com.eu.habbo.habbohotel.games.*;
import com.eu.habbo.habbohotel.items.*;
import com.eu.habbo.habbohotel.items.interactions.*;
import com.eu.habbo.habbohotel.users.*;
import com.eu.habbo.messages.*;
import com.eu.habbo.messages.outgoing.rooms.items.*;
import com.eu.habbo.messages.outgoing.rooms.users.*;
import com.eu.habbo.plugin.events.furniture.*;
import gnu.trove.map.*;
import gnu.trove.map.hash.*;
import gnu.trove.set.hash.*;
import java.sql.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;
import static com.eu.habbo.plugin.events.users.UserExitRoomEvent.UserExitRoomReason.*;

public class Room implements Runnable {
    int id, ownerId;
    String name;
    boolean publicRoom;
    ConcurrentHashMap<Integer, Habbo> habbos = new ConcurrentHashMap<>();
    TIntObjectHashMap<HabboItem> items = new TIntObjectHashMap<>();
    TIntObjectHashMap<RoomMoodlightData> moodlightData = new TIntObjectHashMap<>();
    int rollerSpeed;
    /** Stand-in. */
    public final List<Game> games = new ArrayList<>();
    /** Stand-in: who voted for the room. */
    public final THashSet<Integer> votes = new THashSet<>();

    public Room(ResultSet set) throws SQLException {
        id = set.getInt("id");
        ownerId = set.getInt("owner_id");
        name = set.getString("name");
        publicRoom = set.getString("is_public").equals("1");
        for (String preset : set.getString("moodlight_data").split(";")) {
            if (!preset.isEmpty()) moodlightData.put(moodlightData.size() + 1, RoomMoodlightData.fromString(preset));
        }
    }

    /** Stand-in: loads the items, then the wireds' data. */
    public void loadData() throws Exception {
        ResultSet set = Emulator.getDatabase().sql("SELECT * FROM items WHERE room_id = ?", id);
        while (set.next()) addHabboItem(Emulator.getGameEnvironment().getItemManager().loadHabboItem(set));
        for (set.beforeFirst(); set.next(); ) {
            if (items.get(set.getInt("id")) instanceof InteractionWired) ((InteractionWired) items.get(set.getInt("id"))).loadWiredData(set, this);
        }
    }

    public int getId() { return id; }
    public int getOwnerId() { return ownerId; }
    public String getName() { return name; }
    public boolean isPublicRoom() { return publicRoom; }
    public Collection<Habbo> getHabbos() { return habbos.values(); }

    /** Stand-in. */
    public void addHabbo(Habbo habbo) { habbos.put(habbo.getHabboInfo().getId(), habbo); }

    /** Stand-in: the user is out of the room. */
    public void removeHabbo(Habbo habbo) {
        habbos.remove(habbo.getHabboInfo().getId());
        sendComposer(new RoomUserRemoveComposer(habbo.getRoomUnit()).compose());
        habbo.getHabboInfo().setCurrentRoom(null);
        habbo.getRoomUnit().setRoom(null);
    }

    /** Stand-in: the room's cycle, every 0.5 s. */
    public void run() {
        // This cycle only counts idle ticks and kicks idle users, whereas the host's room cycle
        // also moves users, runs rollers and sends status updates.
        for (Habbo habbo : habbos.values()) {
            RoomUnit unit = habbo.getRoomUnit();
            if (++unit.idleTimer >= Emulator.getConfig().getInt("hotel.roomuser.idle.cycles", 240)) unit.setIdle();
            if (unit.idleTimer >= Emulator.getConfig().getInt("hotel.roomuser.idle.cycles.kick", 480) && !isOwner(habbo))
                Emulator.getGameEnvironment().getRoomManager().leaveRoom(habbo, KICKED_IDLE);
        }
    }

    public Habbo getHabbo(int userId) { return habbos.get(userId); }
    public Habbo getHabbo(String username) { return find(h -> h.getHabboInfo().getUsername().equalsIgnoreCase(username)); }
    public Habbo getHabbo(RoomUnit roomUnit) { return find(h -> h.getRoomUnit() == roomUnit); }
    public Habbo getHabboByRoomUnitId(int roomUnitId) { return find(h -> h.getRoomUnit().getId() == roomUnitId); }
    private Habbo find(Predicate<Habbo> test) { return habbos.values().stream().filter(test).findAny().orElse(null); }
    public void addHabboItem(HabboItem item) { items.put(item.getId(), item); }
    public void removeHabboItem(HabboItem item) { items.remove(item.getId()); }

    /** Stand-in: an inventory item goes to the room ("id x y rotation"), unless the placement is cancelled. */
    public void placeItem(Habbo habbo, String[] v) {
        HabboItem item = habbo.getInventory().getItemsComponent().getHabboItem(Integer.parseInt(v[0]));
        RoomTile tile = getLayout().getTile(Short.valueOf(v[1]), Short.valueOf(v[2]));
        if (item == null || Emulator.getPluginManager().fireEvent(new FurniturePlacedEvent(item, habbo, tile)).isCancelled()) return;
        habbo.removeFurniture(item);
        item.setRoomId(id);
        item.setX(tile.x);
        item.setY(tile.y);
        addHabboItem(item);
        Emulator.getDatabase().sql("UPDATE items SET room_id = ?, x = ?, y = ? WHERE id = ?", id, tile.x, tile.y, item.getId());
        sendComposer(new ServerMessage(1534, item.getId(), tile.x, tile.y));
    }
    public HabboItem getHabboItem(int id) { return items.get(id); }
    /**
     * Each call builds a new open-floor layout here, unlike the host, which returns the layout
     * loaded for the room.
     */
    public RoomLayout getLayout() { return new RoomLayout(); }
    public int getRollerSpeed() { return rollerSpeed; }
    public void setRollerSpeed(int rollerSpeed) { this.rollerSpeed = rollerSpeed; }
    public TIntObjectMap<RoomMoodlightData> getMoodlightData() { return moodlightData; }
    public RoomSpecialTypes getRoomSpecialTypes() { return new RoomSpecialTypes(this); }

    public void giveHandItem(Habbo habbo, int handItem) { sendComposer(new ServerMessage(1474, habbo.getRoomUnit().getId(), handItem)); }
    public void updateItem(HabboItem item) { sendComposer(new ServerMessage(3776, item.getId(), item.getZ() + "", item.getExtradata())); }

    public THashSet<HabboItem> getFloorItems() { return new THashSet<>(items.valueCollection()); }

    public THashSet<HabboItem> getItemsAt(int x, int y) {
        THashSet<HabboItem> at = getFloorItems();
        at.removeIf(item -> item.getX() != x || item.getY() != y);
        return at;
    }

    public Game getGame(Class<? extends Game> gameType) { return games.stream().filter(gameType::isInstance).findAny().orElse(null); }

    public void startTrade(Habbo userOne, Habbo userTwo) {
        ServerMessage message = new ServerMessage(2505, userOne.getHabboInfo().getId(), userTwo.getHabboInfo().getId());
        userOne.getClient().sendResponse(message);
        userTwo.getClient().sendResponse(message);
    }

    public void pickUpItem(HabboItem item, Habbo picker) {
        removeHabboItem(item);
        sendComposer(new RemoveFloorItemComposer(item).compose());
        item.setRoomId(0);
        Emulator.getDatabase().sql("UPDATE items SET room_id = 0 WHERE id = ?", item.getId());
        Habbo owner = Emulator.getGameEnvironment().getHabboManager().getHabbo(item.getUserId());
        if (owner != null) owner.addFurniture(item);
    }

    public void ejectUserItem(HabboItem item) { pickUpItem(item, null); }
    public void updateItemState(HabboItem item) { sendComposer(new ServerMessage(2376, item.getId() + "", item.getExtradata())); }

    public void giveEffect(Habbo habbo, int effectId, int duration) {
        habbo.getRoomUnit().setEffectId(effectId);
        sendComposer(new ServerMessage(1167, habbo.getRoomUnit().getId(), effectId));
    }

    /** A ":" line is a command; a whisper goes to its target and the sender. */
    public void talk(Habbo habbo, RoomChatMessage chat, RoomChatType type, boolean ignoreWired) {
        habbo.getRoomUnit().resetIdleTimer();
        try {
            if (type != RoomChatType.WHISPER && chat.getMessage().startsWith(":") && CommandHandler.handleCommand(habbo.getClient(), chat.getMessage())) return;
        } catch (Exception e) {
            e.printStackTrace();
        }
        chat.filter();
        ServerMessage message = new ServerMessage(new int[]{1446, 1036, 2704}[type.ordinal()], habbo.getRoomUnit().getId(), chat.getMessage(), chat.getBubble().getType());
        // The ignoreWired argument is not read in this stub, so no wired trigger ever fires on
        // chat, whereas the host fires the room's say-something triggers unless it is true.
        if (type != RoomChatType.WHISPER) sendComposer(message);
        else for (Habbo h : new Habbo[]{chat.getTargetHabbo(), habbo}) if (h != null) h.getClient().sendResponse(message);
    }

    public void sendComposer(ServerMessage message) {
        for (Habbo habbo : habbos.values()) habbo.getClient().sendResponse(message);
    }

    public boolean isOwner(Habbo habbo) { return habbo.getHabboInfo().getId() == ownerId || habbo.hasPermission("acc_anyroomowner"); }
    /**
     * Only the owner, or a user with acc_anyroomowner, has rights in this stub, unlike the host,
     * which also grants them to users given rights in the room.
     */
    public boolean hasRights(Habbo habbo) { return isOwner(habbo); }
}
