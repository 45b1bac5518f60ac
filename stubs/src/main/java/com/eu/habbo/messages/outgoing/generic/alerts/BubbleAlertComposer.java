// Stand-in of the host.
package com.eu.habbo.messages.outgoing.generic.alerts;

import com.eu.habbo.messages.*;
import com.eu.habbo.messages.outgoing.*;
import gnu.trove.map.hash.*;

public class BubbleAlertComposer extends MessageComposer {
    String errorKey;
    THashMap<String, String> keys;

    public BubbleAlertComposer(String errorKey, THashMap<String, String> keys) { this.errorKey = errorKey; this.keys = keys; }
    /**
     * Keys as one string, not pair by pair.
     */
    protected ServerMessage composeInternal() { return new ServerMessage(1992, errorKey, keys.toString()); }
}
