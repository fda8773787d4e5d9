/*
 * Records a cleared puzzle when the result screen opens and schedules the screen's effects through
 * signal LiveData fields. All the work starts in init and branches on the ResultState variant. A
 * normal clear marks the question answered, unlocks the next one, and later fires normalResult, or
 * dailyResult if there is no next question. A daily clear records the date once, decides whether
 * an interstitial is needed, and stores the play time. If an ad is needed, confetti and the
 * achievement check are held back until restoreResult runs.
 */
package result

import app.model.LocalAchievement as Achievement
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.achievement2.AchievementManager
import app.dao.ClearHistoryDao
import app.dao.DailyChallengeHistoryDao
import app.dao.QuestionProgressDao
import app.ui.InterstitialManager
import entity.ClearHistory
import entity.DailyChallengeDate
import entity.Question
import event.DailyChallengeEvent
import event.Event
import extensions.call
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import enums.QuestionStatus
import prefs.Preferences
import util.DateUtils
import java.util.Date

class ResultViewModel(
    private val result: ResultState,
    private val achievementRepository: AchievementManager,
    private val commonPreference: Preferences,
    private val questionDao: QuestionProgressDao,
    private val clearHistoryDao: ClearHistoryDao,
    private val dailyChallengeHistoryDao: DailyChallengeHistoryDao,
    private val dailyChallengeEvent: DailyChallengeEvent,
    private val adManager: InterstitialManager,
) : ViewModel() {
    /**
     * These fields carry no meaningful value. Observers react only to the fact that they fired via
     * call.
     */
    val confettiShown = MutableLiveData<Any>()
    val navigateQuestion = MutableLiveData<Any>()
    val achievedDialogShown = MutableLiveData<Any>()
    val resultPending = MutableLiveData<Any>()
    val cheerSoundEvent = MutableLiveData<Any>()
    val achievedDialogHidden = MutableLiveData<Any>()
    val normalResult = MutableLiveData<Any>()
    val dailyResult = MutableLiveData<Any>()
    val adRequired = MutableLiveData<Any>()
    val achievedList = MutableLiveData<Event<List<Achievement>>>()

    /**
     * This is set only on the normal path, when a question exists at the next index. It stays null
     * for the last question and for daily results.
     */
    var nextQuestion: Question? = null

    init {
        // This is assigned only on the daily path, so a normal clear never requests an ad.
        var isShowInterstitialAd = false
        when (result) {
            is ResultState.Normal -> {
                val questionId = result.questionId
                val flag = result.flag
                questionDao.getByIndex(questionId)?.let {
                    it.status = QuestionStatus.ANSWERED
                    it.selectableChances = 100
                    questionDao.insert(it)
                }

                recordClearHistory()

                drawConfetti()
                // For example, clearing question 5 looks up index 6. If 6 is LOCKED it becomes
                // UNANSWERED and is saved, while an already opened question is left unchanged.
                questionDao.getByIndex(questionId + 1)?.let {
                    nextQuestion = it
                    // 次の問題を解放する
                    if (it.status == QuestionStatus.LOCKED) {
                        it.status = QuestionStatus.UNANSWERED
                        questionDao.insert(it)
                    }
                }
                showAchievedDialogIfNeeded(flag)

                // The 1600 ms delay gives the confetti and sound time to play before the result
                // view is switched.
                viewModelScope.launch {
                    delay(1600)
                    (if (nextQuestion == null) dailyResult else normalResult).call()
                }
            }

            is ResultState.Daily -> {
                val solvedDate = result.date
                val flag = result.flag

                recordClearHistory()

                // 日替わりを完了した日付を記録する
                if (dailyChallengeHistoryDao.getByDate(solvedDate) == null) {
                    // The date is inserted and the completed event posted only the first time that
                    // date is cleared, so repeat clears do not announce completion again.
                    dailyChallengeHistoryDao.insert(DailyChallengeDate(solvedDate))
                    dailyChallengeEvent.completed.post(Unit)
                }

                // The previous play time must be read here, before it is overwritten below, so the
                // same-day check compares against the earlier play.
                val lastDailyChallengePlayedAt = if (commonPreference.gamePrefs.contains("last_daily_chanllenge_played_at")) {
                    Date(commonPreference.gamePrefs.getLong("last_daily_chanllenge_played_at", 0))
                } else {
                    null
                }

                // 前回のプレイと同じ日なら広告の表示条件も確認する
                isShowInterstitialAd = lastDailyChallengePlayedAt?.let {
                    val now = Date()
                    // There are three cases. No earlier play, or an earlier play on another day,
                    // needs only a loaded ad. A second play on the same day also needs
                    // shouldShowAd to agree.
                    if (DateUtils.isSameDay(DateUtils.defaultCalendar(), now, it)) {
                        adManager.shouldShowAd() && adManager.isAdLoaded()
                    } else {
                        adManager.isAdLoaded()
                    }
                } ?: adManager.isAdLoaded()

                // When an ad is required, the dialog and confetti are skipped here and run later
                // from restoreResult.
                if (isShowInterstitialAd) {
                    adRequired.call()
                } else {
                    showAchievedDialogIfNeeded(flag, solvedDate)
                    drawConfetti()
                }

                // 直近のプレイ時間を記録
                val now = Date()
                // Saved after the ad decision, so the next daily clear compares against this play.
                commonPreference.gamePrefs.edit().putLong("last_daily_chanllenge_played_at", now.time).apply()

                viewModelScope.launch {
                    delay(1600)
                    dailyResult.call()
                }
            }
        }
    }

    /**
     * Normal results return early because init already drew confetti and checked achievements for
     * them. Daily results draw confetti with no delay, run the achievement check for the solved
     * date, then load another ad.
     */
    fun restoreResult() {
        if (result is ResultState.Normal) return

        if (result is ResultState.Daily) {
            drawConfetti(0)
            showAchievedDialogIfNeeded(result.flag, result.date)

            adManager.loadAd()
        }
    }

    /**
     * クリア記録
     */
    private fun recordClearHistory() {
        // Clears are bucketed by the start of the current day. The first clear of a day inserts a
        // count of 1, and each later clear that day increments and updates the same row.
        val today = DateUtils.startOfDay(DateUtils.defaultCalendar(), Date())
        val historyToday = clearHistoryDao.getByDate(today)
        if (historyToday == null) {
            clearHistoryDao.insert(ClearHistory(today, 1))
        } else {
            historyToday.count++
            clearHistoryDao.update(historyToday)
        }
    }

    /**
     * 実績獲得番組の表示の必要性を判断し、必要なら実績ダイアログを表示する
     */
    private fun showAchievedDialogIfNeeded(flag: Boolean, date: Date? = null): Job {
        // checkAchievements receives a null date on the normal path. An empty list ends the job
        // with no signal. Otherwise, after 2000 ms, achievedDialogHidden fires, then the list is
        // posted. Callers ignore the returned Job.
        return viewModelScope.launch {
            val achievedList = achievementRepository.checkAchievements(flag, date)
            if (achievedList.isEmpty()) return@launch

            delay(2000)
            achievedDialogHidden.call()
            // The qualified this is needed because the local achievedList shadows the property.
            this@ResultViewModel.achievedList.value = Event(achievedList)
        }
    }

    companion object {
        /**
         * 指定時間の後に紙吹雪を表示する
         */
        fun ResultViewModel.drawConfetti(delay: Long = 500) {
            viewModelScope.launch {
                delay(delay)
                // Confetti and the cheer sound are signalled together, in the same step.
                confettiShown.call()
                cheerSoundEvent.call()
            }
        }
    }
}
