// Stand-in of the host: 3.0.0's constants, then the five that the plug-in's target host adds.
package com.eu.habbo.habbohotel.wired;

public enum WiredTriggerType {
    SAY_SOMETHING, WALKS_ON_FURNI, WALKS_OFF_FURNI, AT_GIVEN_TIME, STATE_CHANGED, PERIODICALLY, ENTER_ROOM, GAME_STARTS, GAME_ENDS,
    SCORE_ACHIEVED, COLLISION, PERIODICALLY_LONG, BOT_REACHED_STF, BOT_REACHED_AVTR, SAY_COMMAND, IDLES, UNIDLES, CUSTOM,
    STARTS_DANCING, STOPS_DANCING, USER_ROOMVOTE, USER_TALK, ROOM_LOADED, DICE_ROLLED, EXIT_ROOM;

    public final int code = ordinal();
}
