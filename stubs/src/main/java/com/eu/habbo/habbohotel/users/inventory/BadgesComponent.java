// Stand-in of the host.
package com.eu.habbo.habbohotel.users.inventory;

import com.eu.habbo.habbohotel.users.*;
import gnu.trove.set.hash.*;

public class BadgesComponent {
    THashSet<HabboBadge> badges = new THashSet<>();

    public THashSet<HabboBadge> getBadges() { return badges; }

    public HabboBadge getBadge(String badgeCode) {
        for (HabboBadge badge : badges) if (badge.getCode().equalsIgnoreCase(badgeCode)) return badge;
        return null;
    }
}
