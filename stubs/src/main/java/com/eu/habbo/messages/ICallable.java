// Stand-in of the host.
package com.eu.habbo.messages;

import com.eu.habbo.messages.incoming.*;

public interface ICallable {
    void call(MessageHandler handler);
}
