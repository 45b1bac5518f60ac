// Stand-in of the host.
package com.eu.habbo.habbohotel.users;

import com.eu.habbo.habbohotel.achievements.*;
import gnu.trove.map.hash.*;

public class HabboStats {
    public final THashMap<String, Object> cache = new THashMap<>();
    public int respectPointsToGive;
    public int petRespectPointsToGive;
    public boolean allowNameChange;
    public final THashMap<Achievement, Integer> achievementProgress = new THashMap<>();

    /**
     * Always true here; the host checks mutes.
     */
    public boolean allowTalk() { return true; }
}
