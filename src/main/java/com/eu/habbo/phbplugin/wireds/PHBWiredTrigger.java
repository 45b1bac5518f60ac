/*
 * Base for plugin wired triggers, each fixed at construction to one trigger type. WiredHandler
 * compares that type with the event it handles and then calls execute. Text and items go through
 * WiredDados, and the stored delay is always 0.
 */
package com.eu.habbo.phbplugin.wireds;

import com.eu.habbo.habbohotel.items.Item;
import com.eu.habbo.habbohotel.items.interactions.InteractionWiredTrigger;
import com.eu.habbo.habbohotel.rooms.Room;
import com.eu.habbo.habbohotel.users.HabboItem;
import com.eu.habbo.habbohotel.wired.WiredTriggerType;
import com.eu.habbo.messages.ClientMessage;
import com.eu.habbo.messages.ServerMessage;
import gnu.trove.set.hash.THashSet;

import java.sql.ResultSet;
import java.sql.SQLException;

public abstract class PHBWiredTrigger extends InteractionWiredTrigger
{
    protected String texto = "";
    protected THashSet<HabboItem> itens = new THashSet<>();
    /**
     * Chosen by the subclass; it is both the match key in WiredHandler and the code sent to the
     * editor.
     */
    private final WiredTriggerType tipo;

    public PHBWiredTrigger(ResultSet set, Item baseItem, WiredTriggerType tipo) throws SQLException
    {
        super(set, baseItem);
        this.tipo = tipo;
    }

    public PHBWiredTrigger(int id, int userId, Item item, String extradata, int limitedStack, int limitedSells, WiredTriggerType tipo)
    {
        super(id, userId, item, extradata, limitedStack, limitedSells);
        this.tipo = tipo;
    }

    @Override
    public WiredTriggerType getType()
    {
        return tipo;
    }

    @Override
    public boolean saveData(ClientMessage packet)
    {
        // Only the text and items are read from the save packet; unlike in the effect base, no
        // delay int follows.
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
        WiredDados.mostrar(message, this, texto, itens, tipo.code, 0);
    }

    @Override
    public void loadWiredData(ResultSet set, Room room) throws SQLException
    {
        // Items whose ids are no longer in the room are dropped while loading.
        texto = WiredDados.carregar(set, room, itens).texto;
    }

    @Override
    public void onPickUp()
    {
        texto = "";
        itens.clear();
    }
}
