/*
 * Base for plugin wired effects that hold a text, a set of room items and a delay, all kept
 * through WiredDados. WiredHandler schedules execute after the delay times 500. Picking the item
 * up resets the text, the items and the delay.
 */
package com.eu.habbo.phbplugin.wireds;

import com.eu.habbo.habbohotel.gameclients.GameClient;
import com.eu.habbo.habbohotel.items.Item;
import com.eu.habbo.habbohotel.items.interactions.InteractionWiredEffect;
import com.eu.habbo.habbohotel.rooms.Room;
import com.eu.habbo.habbohotel.users.HabboItem;
import com.eu.habbo.habbohotel.wired.WiredEffectType;
import com.eu.habbo.messages.ClientMessage;
import com.eu.habbo.messages.ServerMessage;
import gnu.trove.set.hash.THashSet;

import java.sql.ResultSet;
import java.sql.SQLException;

public abstract class PHBWiredEffect extends InteractionWiredEffect
{
    protected String texto = "";
    protected THashSet<HabboItem> itens = new THashSet<>();

    public PHBWiredEffect(ResultSet set, Item baseItem) throws SQLException
    {
        super(set, baseItem);
    }

    public PHBWiredEffect(int id, int userId, Item item, String extradata, int limitedStack, int limitedSells)
    {
        super(id, userId, item, extradata, limitedStack, limitedSells);
    }

    @Override
    public WiredEffectType getType()
    {
        // Also the type code that serializeWiredData sends to the editor.
        return WiredEffectType.SHOW_MESSAGE;
    }

    @Override
    public boolean saveData(ClientMessage packet, GameClient gameClient)
    {
        texto = WiredDados.ler(packet, this, itens);
        // The delay is the last int of the save packet, so it must be read after WiredDados.ler
        // has consumed the text and the item ids.
        setDelay(packet.readInt());
        return true;
    }

    @Override
    public String getWiredData()
    {
        return WiredDados.json(texto, itens, getDelay());
    }

    @Override
    public void serializeWiredData(ServerMessage message, Room room)
    {
        WiredDados.mostrar(message, this, texto, itens, getType().code, getDelay());
    }

    @Override
    public void loadWiredData(ResultSet set, Room room) throws SQLException
    {
        // A row with no stored data loads as empty text, no items and delay 0.
        WiredDados dados = WiredDados.carregar(set, room, itens);
        texto = dados.texto;
        setDelay(dados.delay);
    }

    @Override
    public void onPickUp()
    {
        texto = "";
        itens.clear();
        setDelay(0);
    }
}
