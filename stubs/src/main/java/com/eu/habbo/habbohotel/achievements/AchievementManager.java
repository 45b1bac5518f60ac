// Stand-in of the host.
package com.eu.habbo.habbohotel.achievements;

import com.eu.habbo.habbohotel.users.*;
import gnu.trove.map.hash.*;

/** Stand-in: achievements made on first use. */
public class AchievementManager {
    THashMap<String, Achievement> achievements = new THashMap<>();

    public static void progressAchievement(Habbo habbo, Achievement achievement) {
        habbo.getHabboStats().achievementProgress.merge(achievement, 1, Integer::sum);
    }

    /**
     * An unknown name gets a new achievement here, where the host gives null.
     */
    public Achievement getAchievement(String name) {
        return achievements.computeIfAbsent(name, Achievement::new);
    }
}
