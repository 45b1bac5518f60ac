// Stand-in of the host.
package com.eu.habbo.messages.outgoing.generic.alerts;

import com.eu.habbo.messages.*;
import com.eu.habbo.messages.outgoing.*;

public class HotelWillCloseInMinutesComposer extends MessageComposer {
    int minutes;

    public HotelWillCloseInMinutesComposer(int minutes) { this.minutes = minutes; }
    protected ServerMessage composeInternal() { return new ServerMessage(1050, minutes); }
}
