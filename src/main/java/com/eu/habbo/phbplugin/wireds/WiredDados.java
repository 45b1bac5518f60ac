/*
 * Holds the JSON stored in a plugin wired's wired_data (text, item ids, delay) and the helpers
 * that move it between client packet, database and editor message. Item ids are always resolved
 * against a room, and ids with no item there are dropped.
 */
package com.eu.habbo.phbplugin.wireds;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.rooms.Room;
import com.eu.habbo.habbohotel.users.HabboItem;
import com.eu.habbo.messages.ClientMessage;
import com.eu.habbo.messages.ServerMessage;
import com.eu.habbo.phbplugin.utils.JsonFactory;
import gnu.trove.set.hash.THashSet;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

class WiredDados
{
    String texto = "";
    ArrayList<Integer> itens = new ArrayList<>();
    int delay;

    static String ler(ClientMessage packet, HabboItem wired, THashSet<HabboItem> itens)
    {
        WiredDados dados = new WiredDados();
        // Skips a count-prefixed run of ints before the text. For example, a packet of 2, a, b,
        // "hi", 3, 10, 11, 12 gives the text "hi" and the ids 10, 11 and 12.
        for (int i = packet.readInt(); i > 0; i--)
        {
            packet.readInt();
        }
        dados.texto = packet.readString();
        for (int i = packet.readInt(); i > 0; i--)
        {
            dados.itens.add(packet.readInt());
        }
        dados.itens(Emulator.getGameEnvironment().getRoomManager().getRoom(wired.getRoomId()), itens);
        return dados.texto;
    }

    static WiredDados carregar(ResultSet set, Room room, THashSet<HabboItem> itens) throws SQLException
    {
        WiredDados dados = JsonFactory.getInstance().fromJson(set.getString("wired_data"), WiredDados.class);
        dados = dados == null ? new WiredDados() : dados;
        dados.itens(room, itens);
        return dados;
    }

    void itens(Room room, THashSet<HabboItem> itens)
    {
        // Clearing first makes the set mirror the stored ids rather than grow on each load or
        // save.
        itens.clear();
        this.itens.stream().map(room::getHabboItem).filter(item -> item != null).forEach(itens::add);
    }

    static String json(String texto, THashSet<HabboItem> itens, int delay)
    {
        WiredDados dados = new WiredDados();
        dados.texto = texto;
        dados.delay = delay;
        // Ids follow the set's iteration order, which need not match the order they were saved in.
        itens.stream().map(HabboItem::getId).forEach(dados.itens::add);
        return JsonFactory.getInstance().toJson(dados);
    }

    static void mostrar(ServerMessage message, HabboItem wired, String texto, THashSet<HabboItem> itens, int tipo, int delay)
    {
        // Fields go out in the fixed order the client reads. The item count comes right before the
        // ids, so two items write 2 and then both ids.
        message.appendBoolean(false);
        message.appendInt(5);
        message.appendInt(itens.size());
        itens.stream().map(HabboItem::getId).forEach(message::appendInt);
        message.appendInt(wired.getBaseItem().getSpriteId());
        message.appendInt(wired.getId());
        message.appendString(texto);
        message.appendInt(0);
        message.appendInt(0);
        message.appendInt(tipo);
        message.appendInt(delay);
        message.appendInt(0);
    }
}
