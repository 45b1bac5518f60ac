/*
 * Fires plugin wired stacks in a room. Each plugin trigger of the given type whose execute passes,
 * and whose tile's plugin conditions all pass, schedules every plugin effect on that tile. Returns
 * true when at least one trigger fired.
 */
package com.eu.habbo.phbplugin.wireds;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.rooms.Room;
import com.eu.habbo.habbohotel.rooms.RoomUnit;
import com.eu.habbo.habbohotel.users.HabboItem;
import com.eu.habbo.habbohotel.wired.WiredTriggerType;

public class WiredHandler
{
    public static boolean handle(WiredTriggerType triggerType, RoomUnit roomUnit, Room room, Object[] stuff)
    {
        boolean executou = false;
        if (room == null)
        {
            return false;
        }
        for (HabboItem item : room.getFloorItems())
        {
            // allMatch is true for a tile with no plugin conditions and stops at the first
            // condition that fails. Other item kinds on the tile are ignored.
            if (item instanceof PHBWiredTrigger && ((PHBWiredTrigger) item).getType() == triggerType && ((PHBWiredTrigger) item).execute(roomUnit, room, stuff)
                    && room.getItemsAt(item.getX(), item.getY()).stream().allMatch(c -> !(c instanceof PHBWiredCondition) || ((PHBWiredCondition) c).execute(roomUnit, room, stuff)))
            {
                // Each effect runs separately after getDelay() * 500, so a delay of 4 is passed as
                // 2000.
                room.getItemsAt(item.getX(), item.getY()).stream().filter(e -> e instanceof PHBWiredEffect).map(e -> (PHBWiredEffect) e)
                        .forEach(e -> Emulator.getThreading().run(() -> e.execute(roomUnit, room, stuff), e.getDelay() * 500L));
                executou = true;
            }
        }
        return executou;
    }
}
