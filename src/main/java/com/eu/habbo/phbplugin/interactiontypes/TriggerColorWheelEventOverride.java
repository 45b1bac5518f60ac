/*
 * Handles a color wheel click: it finds the item in the user's current room, applies a per-wheel
 * cooldown to ranks below 10, and spins only InteractionColorWheel items. The last spin time is
 * kept in SimpleCacheManager under the item id string, so one user's spin also holds back other
 * users of that wheel.
 */
package com.eu.habbo.phbplugin.interactiontypes;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.items.interactions.InteractionColorWheel;
import com.eu.habbo.habbohotel.rooms.Room;
import com.eu.habbo.habbohotel.users.HabboItem;
import com.eu.habbo.messages.incoming.MessageHandler;
import com.eu.habbo.phbplugin.utils.SimpleCacheManager;

public class TriggerColorWheelEventOverride extends MessageHandler {


    @Override
    public void handle() throws Exception {

        int itemId = this.packet.readInt();

        Room room = this.client.getHabbo().getHabboInfo().getCurrentRoom();
        if (room == null) {
            return;
        }

        HabboItem item = room.getHabboItem(itemId);
        if (item == null) {
            return;
        }
        String itemid = String.valueOf(item.getId());

        // Ranks below 10 must wait 10 seconds between spins of the same wheel
        if (client.getHabbo().getHabboInfo().getRank().getId() < 10) {
            if (item.getBaseItem().getInteractionType().getType() == InteractionColorWheel.class && SimpleCacheManager.getInstance().get(itemid) != null ) {
                Integer last_use = Integer.valueOf(SimpleCacheManager.getInstance().get(itemid).toString());
                // More than 1 second must remain to block. With a last use at 100 and now at 105,
                // 5 seconds remain and the whisper shows 5. At 109 only 1 remains, so the spin
                // goes through.
                if (last_use + 10 - Emulator.getIntUnixTimestamp() > 1) {
                    Integer faltam = last_use + 10 - Emulator.getIntUnixTimestamp();
                    client.getHabbo().whisper(Emulator.getTexts().getValue("phbplugin.text.wheel.cooldown").replace("%segundos%", String.valueOf(faltam)));
                    return;
                }
            }
        }
        if (item instanceof InteractionColorWheel) {
            // Written for every rank before onClick, so a spin by rank 10 or above still restarts
            // the cooldown for lower ranks.
            SimpleCacheManager.getInstance().put(itemid, Emulator.getIntUnixTimestamp());
            item.onClick(this.client, room, null);
            return;
        }
    }
}
