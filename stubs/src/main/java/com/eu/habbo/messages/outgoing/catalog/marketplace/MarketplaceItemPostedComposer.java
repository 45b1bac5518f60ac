// Stand-in of the host.
package com.eu.habbo.messages.outgoing.catalog.marketplace;

import com.eu.habbo.messages.*;
import com.eu.habbo.messages.outgoing.*;

public class MarketplaceItemPostedComposer extends MessageComposer {
    int code;

    public MarketplaceItemPostedComposer(int code) { this.code = code; }
    protected ServerMessage composeInternal() { return new ServerMessage(1359, code); }
}
