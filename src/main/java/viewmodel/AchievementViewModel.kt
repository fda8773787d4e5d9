/*
 * Builds every achievement status once, at construction, and exposes the list and an
 * earned-over-total string as LiveData that is set only then.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.achievement2.AchievementManager
import app.model.LocalAchievement

/** Every trophy, fixed and monthly, with its progress, and how many have been earned. */
class AchievementViewModel(achievementManager: AchievementManager) : ViewModel() {
    @JvmField
    val achievements: LiveData<List<LocalAchievement>>

    /** Earned out of all, as "x/y". */
    @JvmField
    val count: LiveData<String>

    init {
        val statuses = achievementManager.buildAchievementStatuses(false)
        achievements = MutableLiveData(statuses)
        // Three achieved out of ten gives "3/10".
        count = MutableLiveData("${statuses.count { it.isAchieved }}/${statuses.size}")
    }
}
