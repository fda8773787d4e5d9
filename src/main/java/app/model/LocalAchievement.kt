/*
 * Holds one trophy's display values, all fixed at construction. state, imageResId, progress and
 * goal copy constructor values, so they can never diverge from them. toUnlocked returns a new
 * object stamped with the current time rather than changing this one.
 */
package app.model

import app.state.AchievementState
import java.util.Date

/**
 * A trophy as the screens show it: its image, whether and when it was earned, and its progress
 * towards maxCount (null when it has no count).
 */
class LocalAchievement(
    @JvmField val achievementId: Int,
    @JvmField val name: String,
    @JvmField val resId: Int,
    @JvmField val achieved: AchievementState,
    @JvmField val achievedDate: Date?,
    @JvmField val progressCount: Int?,
    @JvmField val maxCount: Int?
) {
    // The same values under the names the trophy list reads them by.
    @JvmField val state = achieved
    @JvmField val imageResId = resId
    @JvmField val progress = progressCount
    @JvmField val goal = maxCount

    /**
     * Only ACHIEVED gives true; NOT_ACHIEVED gives false.
     */
    val isAchieved: Boolean
        get() = achieved == AchievementState.ACHIEVED

    /** This trophy, earned now. */
    fun toUnlocked(): LocalAchievement =
        LocalAchievement(achievementId, name, resId, AchievementState.ACHIEVED, Date(), progressCount, maxCount)
}
