// Stand-in of the host.
package com.eu.habbo.plugin;

public abstract class Event {
    boolean cancelled;

    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
