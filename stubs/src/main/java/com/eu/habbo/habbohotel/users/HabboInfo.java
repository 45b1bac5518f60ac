// Stand-in of the host.
package com.eu.habbo.habbohotel.users;

import com.eu.habbo.*;
import com.eu.habbo.habbohotel.permissions.*;
import com.eu.habbo.habbohotel.rooms.*;
import gnu.trove.map.hash.*;
import java.sql.*;

/** Stand-in: users.points are the diamonds (type 5). */
public class HabboInfo {
    int id;
    String username, motto, look, sso;
    int rank, credits, pixels;
    TIntIntHashMap points = new TIntIntHashMap();
    Room currentRoom;

    public HabboInfo(ResultSet set) throws SQLException {
        id = set.getInt("id");
        username = set.getString("username");
        motto = set.getString("motto");
        look = set.getString("look");
        sso = set.getString("auth_ticket");
        rank = set.getInt("rank");
        credits = set.getInt("credits");
        pixels = set.getInt("pixels");
        points.put(5, set.getInt("points"));
    }

    public int getId() { return id; }
    public String getUsername() { return username; }
    public String getMotto() { return motto; }
    public void setMotto(String motto) { this.motto = motto; }
    public String getLook() { return look; }
    public String getSso() { return sso; }
    public Rank getRank() { return Emulator.getGameEnvironment().getPermissionsManager().getRank(rank); }
    public void setRank(Rank rank) { this.rank = rank.getId(); }
    public int getCredits() { return credits; }
    public int getPixels() { return pixels; }
    public int getCurrencyAmount(int type) { return points.get(type); }
    public void addCurrencyAmount(int type, int amount) { points.adjustOrPutValue(type, amount, amount); }
    public Room getCurrentRoom() { return currentRoom; }
    public void setCurrentRoom(Room room) { currentRoom = room; }
}
