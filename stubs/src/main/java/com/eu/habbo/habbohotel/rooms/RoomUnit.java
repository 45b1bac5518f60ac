// Stand-in of the host.
package com.eu.habbo.habbohotel.rooms;

import com.eu.habbo.habbohotel.users.*;

public class RoomUnit {
    static int lastId;
    int id = ++lastId;
    Room room;
    boolean invisible, idle;
    int effectId, idleTimer;
    DanceType danceType = DanceType.NONE;
    boolean canWalk = true, fastWalk, statusUpdate;
    RoomTile goal;
    RoomUserRotation bodyRotation = RoomUserRotation.NORTH;

    public int getId() { return id; }
    public int getIdleTimer() { return idleTimer; }
    public void resetIdleTimer() { idleTimer = 0; idle = false; }
    public void setInvisible(boolean invisible) { this.invisible = invisible; }
    public boolean isIdle() { return idle; }
    public void setIdle() { idle = true; }
    public DanceType getDanceType() { return danceType; }
    public void setDanceType(DanceType danceType) { this.danceType = danceType; }
    public int getEffectId() { return effectId; }
    public void setEffectId(int effectId) { this.effectId = effectId; }
    public Room getRoom() { return room; }
    public boolean canWalk() { return canWalk; }
    public void setCanWalk(boolean value) { canWalk = value; }
    public boolean isFastWalk() { return fastWalk; }
    public void setFastWalk(boolean fastWalk) { this.fastWalk = fastWalk; }
    public RoomTile getGoal() { return goal; }
    public void setGoalLocation(RoomTile goalLocation) { goal = goalLocation; }
    public RoomUserRotation getBodyRotation() { return bodyRotation; }
    public void setBodyRotation(RoomUserRotation bodyRotation) { this.bodyRotation = bodyRotation; }
    public void statusUpdate(boolean update) { statusUpdate = update; }
    public void setRoom(Room room) { this.room = room; }
}
