/*
 * Static helpers shared by the wired effects. usuario finds the room's Habbo for a unit and runs
 * an Acao through tentar, which swallows NumberFormatException so bad numeric settings do not fail
 * the effect. altura moves items up or down, and mobi creates an item and gives it to a user.
 */
package com.eu.habbo.phbplugin.wireds.efeitos;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.items.ItemManager;
import com.eu.habbo.habbohotel.rooms.Room;
import com.eu.habbo.habbohotel.rooms.RoomUnit;
import com.eu.habbo.habbohotel.users.Habbo;
import com.eu.habbo.habbohotel.users.HabboItem;

final class Efeito
{
    /**
     * One action run against a user. The effect lambdas implement it.
     */
    interface Acao
    {
        void executar(Habbo habbo);
    }

    /**
     * A unit with no Habbo in the room skips the action but still returns true.
     */
    static boolean usuario(RoomUnit roomUnit, Room room, Acao acao)
    {
        Habbo habbo = room.getHabbo(roomUnit);
        return habbo == null || tentar(habbo, acao);
    }

    /**
     * Always returns true. Only NumberFormatException is caught, so other exceptions still
     * propagate, and changes made before a failure stay in place.
     */
    static boolean tentar(Habbo habbo, Acao acao)
    {
        try
        {
            acao.executar(habbo);
        }
        catch (NumberFormatException e)
        {
        }
        return true;
    }

    /**
     * sinal sets the direction: texto "0.5" with sinal -1 lowers each item by 0.5. Parsing happens
     * before the loop, so bad text moves no item. habbo is null because the action ignores it.
     */
    static boolean altura(Room room, Iterable<HabboItem> itens, String texto, int sinal)
    {
        return tentar(null, h ->
        {
            double z = sinal * Double.parseDouble(texto);
            for (HabboItem item : itens)
            {
                item.setZ(item.getZ() + z);
                room.updateItem(item);
            }
        });
    }

    /**
     * Looks up the base item by id, creates it for the user's id, and adds the result to the
     * user's furniture.
     */
    static void mobi(Habbo habbo, int id)
    {
        ItemManager manager = Emulator.getGameEnvironment().getItemManager();
        habbo.addFurniture(manager.createItem(habbo.getHabboInfo().getId(), manager.getItem(id), 0, 0, ""));
    }

}
