// Stand-in of the host.
package com.eu.habbo.habbohotel.wired;

public enum WiredEffectType {
    SHOW_MESSAGE;

    public final int code = ordinal();
}
