/*
 * Base for plugin wired conditions that store a text and a set of room items. Saving, loading,
 * storing and editor display all go through WiredDados, so the packet, the database JSON and the
 * editor message keep one shape. Picking the item up clears both fields. WiredHandler runs these
 * conditions when they share a tile with a plugin trigger that fires.
 */
package com.eu.habbo.phbplugin.wireds;

import com.eu.habbo.habbohotel.items.Item;
import com.eu.habbo.habbohotel.items.interactions.InteractionWiredCondition;
import com.eu.habbo.habbohotel.rooms.Room;
import com.eu.habbo.habbohotel.rooms.RoomUnit;
import com.eu.habbo.habbohotel.users.Habbo;
import com.eu.habbo.habbohotel.users.HabboItem;
import com.eu.habbo.habbohotel.wired.WiredConditionType;
import com.eu.habbo.messages.ClientMessage;
import com.eu.habbo.messages.ServerMessage;
import gnu.trove.set.hash.THashSet;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.function.Predicate;

public abstract class PHBWiredCondition extends InteractionWiredCondition
{
    protected String texto = "";
    protected THashSet<HabboItem> itens = new THashSet<>();

    public PHBWiredCondition(ResultSet set, Item baseItem) throws SQLException
    {
        super(set, baseItem);
    }

    public PHBWiredCondition(int id, int userId, Item item, String extradata, int limitedStack, int limitedSells)
    {
        super(id, userId, item, extradata, limitedStack, limitedSells);
    }

    /**
     * Tests the user behind the unit. A null unit, or a unit with no user, gives false. A
     * NumberFormatException in the test also gives false, so a predicate may parse texto as a
     * number and simply fail on bad input.
     */
    protected boolean usuario(RoomUnit roomUnit, Room room, Predicate<Habbo> teste)
    {
        Habbo habbo = roomUnit == null ? null : room.getHabbo(roomUnit);
        try
        {
            return habbo != null && teste.test(habbo);
        }
        catch (NumberFormatException e)
        {
            return false;
        }
    }

    @Override
    public WiredConditionType getType()
    {
        // This type's code is also what serializeWiredData sends to the editor.
        return WiredConditionType.ACTOR_WEARS_BADGE;
    }

    @Override
    public boolean saveData(ClientMessage packet)
    {
        texto = WiredDados.ler(packet, this, itens);
        return true;
    }

    @Override
    public String getWiredData()
    {
        return WiredDados.json(texto, itens, 0);
    }

    @Override
    public void serializeWiredData(ServerMessage message, Room room)
    {
        WiredDados.mostrar(message, this, texto, itens, getType().code, 0);
    }

    @Override
    public void loadWiredData(ResultSet set, Room room) throws SQLException
    {
        texto = WiredDados.carregar(set, room, itens).texto;
    }

    @Override
    public void onPickUp()
    {
        texto = "";
        itens.clear();
    }
}
