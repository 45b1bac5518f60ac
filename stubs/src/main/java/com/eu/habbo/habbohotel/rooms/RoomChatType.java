// Stand-in of the host.
package com.eu.habbo.habbohotel.rooms;

public enum RoomChatType {
    TALK, SHOUT, WHISPER
}
