/*
 * Implements ICallable with an empty call, so it performs no action on the handler when invoked.
 */
package com.eu.habbo.phbplugin.override_packets;

import com.eu.habbo.messages.ICallable;
import com.eu.habbo.messages.incoming.MessageHandler;

public class FurnitureClickedEvent implements ICallable
{
    @Override
    public void call(MessageHandler handler)
    {
    }
}
