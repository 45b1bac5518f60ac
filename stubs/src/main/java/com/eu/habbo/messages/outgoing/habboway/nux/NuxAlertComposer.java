// Stand-in of the host.
package com.eu.habbo.messages.outgoing.habboway.nux;

import com.eu.habbo.messages.*;
import com.eu.habbo.messages.outgoing.*;

public class NuxAlertComposer extends MessageComposer {
    String link;

    public NuxAlertComposer(String link) { this.link = link; }
    protected ServerMessage composeInternal() { return new ServerMessage(2023, link); }
}
