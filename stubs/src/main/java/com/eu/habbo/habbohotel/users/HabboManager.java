// Stand-in of the host.
package com.eu.habbo.habbohotel.users;

import com.eu.habbo.*;
import com.eu.habbo.plugin.events.users.*;
import java.sql.*;
import java.util.concurrent.*;

public class HabboManager {
    ConcurrentHashMap<Integer, Habbo> onlineHabbos = new ConcurrentHashMap<>();

    /** Stand-in: logs in from `users`, with the user's badges and inventory, and enters room 1, once. */
    public synchronized Habbo login(String username) throws Exception {
        if (getHabbo(username) != null) return getHabbo(username);
        ResultSet set = Emulator.getDatabase().sql("SELECT * FROM users WHERE username = ?", username);
        set.next();
        Habbo habbo = new Habbo(set);
        onlineHabbos.put(habbo.getHabboInfo().getId(), habbo);
        set = Emulator.getDatabase().sql("SELECT * FROM users_badges WHERE user_id = ?", habbo.getHabboInfo().getId());
        while (set.next()) habbo.getInventory().getBadgesComponent().getBadges().add(new HabboBadge(set.getString("badge_code"), set.getInt("slot_id")));
        set = Emulator.getDatabase().sql("SELECT * FROM items WHERE user_id = ? AND room_id = 0", habbo.getHabboInfo().getId());
        while (set.next()) habbo.addFurniture(Emulator.getGameEnvironment().getItemManager().loadHabboItem(set));
        // The login event always carries the loopback address here, unlike the host, which passes
        // the connecting client's address.
        Emulator.getPluginManager().fireEvent(new UserLoginEvent(habbo, "127.0.0.1"));
        Emulator.getGameEnvironment().getRoomManager().enterRoom(habbo, 1, "");
        return habbo;
    }

    public Habbo getHabbo(int id) { return onlineHabbos.get(id); }
    public Habbo getHabbo(String username) { return onlineHabbos.values().stream().filter(h -> h.getHabboInfo().getUsername().equalsIgnoreCase(username)).findAny().orElse(null); }

    public HabboInfo getHabboInfo(int id) {
        if (getHabbo(id) != null) return getHabbo(id).getHabboInfo();
        try {
            ResultSet set = Emulator.getDatabase().sql("SELECT * FROM users WHERE id = ?", id);
            return set.next() ? new HabboInfo(set) : null;
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public int getOnlineCount() { return onlineHabbos.size(); }
    public ConcurrentHashMap<Integer, Habbo> getOnlineHabbos() { return onlineHabbos; }
}
