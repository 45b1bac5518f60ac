/*
 * Planet piece of the totem. Alone, it cycles state like the other pieces. When a head and legs
 * stand on the same tile, a click instead gives the clicker an effect chosen from the planet's
 * state and the head's state. The effect ids come from config keys, so they can be changed without
 * code.
 */
package com.eu.habbo.phbplugin.interactiontypes.botem;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.gameclients.GameClient;
import com.eu.habbo.habbohotel.items.Item;
import com.eu.habbo.habbohotel.rooms.Room;
import com.eu.habbo.habbohotel.users.HabboItem;

import java.sql.ResultSet;
import java.sql.SQLException;

public class InteractionBotemPlanet extends InteractionBotem
{
    public InteractionBotemPlanet(ResultSet set, Item baseItem) throws SQLException
    {
        super(set, baseItem);
    }

    public InteractionBotemPlanet(int id, int userId, Item item, String extradata, int limitedStack, int limitedSells)
    {
        super(id, userId, item, extradata, limitedStack, limitedSells);
    }

    @Override
    public void onClick(GameClient client, Room room, Object[] objects) throws Exception
    {
        HabboItem cabeca = null;
        boolean pernas = false;
        // Scans every item on this item's tile, including this one, keeping the last head found
        // and noting whether any legs exist.
        for (HabboItem item : room.getItemsAt(getX(), getY()))
        {
            if (item instanceof InteractionBotemHead)
                cabeca = item;
            if (item instanceof InteractionBotemLegs)
                pernas = true;
        }
        // Without both a head and legs, behaves as a plain totem piece and cycles state.
        if (cabeca == null || !pernas)
        {
            super.onClick(client, room, objects);
            return;
        }

        int planeta = estado(this);
        // Planet state 0 gives sun and state 1 gives moon. Any other state uses the head: head
        // state 0 gives earth.snake and any other head state gives earth.troll. For example,
        // planet 2 with head 1 gives earth.troll.
        String efeito = planeta == 0 ? "sun" : planeta == 1 ? "moon" : estado(cabeca) == 0 ? "earth.snake" : "earth.troll";
        // The effect is looked up as phbplugin.items.botem.<name>.effect and given with duration
        // -1.
        room.giveEffect(client.getHabbo(), Emulator.getConfig().getInt("phbplugin.items.botem." + efeito + ".effect"), -1);
    }
}
