// Stand-in of the host.
package com.eu.habbo.habbohotel;

import com.eu.habbo.habbohotel.achievements.*;
import com.eu.habbo.habbohotel.items.*;
import com.eu.habbo.habbohotel.permissions.*;
import com.eu.habbo.habbohotel.rooms.*;
import com.eu.habbo.habbohotel.users.*;

public class GameEnvironment {
    PermissionsManager permissionsManager = new PermissionsManager();
    ItemManager itemManager = new ItemManager();
    HabboManager habboManager = new HabboManager();
    RoomManager roomManager = new RoomManager();
    AchievementManager achievementManager = new AchievementManager();

    public HabboManager getHabboManager() { return habboManager; }
    public ItemManager getItemManager() { return itemManager; }
    public PermissionsManager getPermissionsManager() { return permissionsManager; }
    public RoomManager getRoomManager() { return roomManager; }
    public AchievementManager getAchievementManager() { return achievementManager; }
}
