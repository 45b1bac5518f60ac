// Stand-in of the host.
package com.eu.habbo.habbohotel.wired;

public enum WiredConditionType {
    ACTOR_WEARS_BADGE;

    public final int code = ordinal();
}
