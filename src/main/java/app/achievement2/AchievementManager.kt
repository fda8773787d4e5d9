/*
 * Decides which trophies the player has earned from question-clear totals, hint use, consecutive
 * clear days, today's clears, 「今日の一問」 history and whole-month completion, and stores the newly
 * earned ones through the DAOs. A fixed list of definitions is built once in init.
 * buildAchievementStatuses joins that list with month definitions generated at call time and with
 * the stored achievement rows, giving one LocalAchievement per trophy. checkAchievements takes
 * those statuses, tests each one not yet achieved against its threshold, inserts all new unlocks
 * in one insert call and returns them. getContinuousClearCount, getMonthsSince and
 * isAllDailyChallengesCleared are the date helpers behind both methods, and all of them work
 * through the calendar() utilities.
 */
package app.achievement2

import app.dao.AchievementDao
import app.dao.ClearHistoryDao
import app.dao.DailyChallengeHistoryDao
import app.dao.QuestionProgressDao
import app.achievement2.factory.Achievement
import entity.Achievement as AchievementRecord
import app.model.LocalAchievement
import app.state.AchievementState
import app.util.addDays
import app.util.addMonths
import app.util.calendar
import app.util.daysBetween
import app.util.distinctDays
import app.util.endOfMonth
import app.util.format
import app.util.isSameDay
import app.util.startOfDay
import app.util.startOfMonth
import info.velreto.kanjinumbercrossword.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import logging.Logger

/**
 * The four DAOs are the only data this class reads or writes. Every count is queried again on each
 * call, so nothing but the fixed definitions is kept between calls.
 */
class AchievementManager(
    val achievementDao: AchievementDao,
    val clearHistoryDao: ClearHistoryDao,
    val dailyChallengeHistoryDao: DailyChallengeHistoryDao,
    val questionDao: QuestionProgressDao
) {
    /**
     * Each trophy is looked up by id in a single map in checkAchievements. Ids must therefore stay
     * unique and must not overlap the six-digit yyyyMM ids given to month trophies, such as
     * 201905. With a duplicate id, toMap keeps only the last entry.
     */
    val achievements: List<Achievement>

    init {
        // The declaration order here is the order in which buildAchievementStatuses lists
        // trophies, so id 21 appears between 12 and 13 in that result. Unlock checks look trophies
        // up by id, so order does not affect them. Each maxCount is repeated as a literal
        // threshold in checkAchievements, so changing a value here needs the matching change
        // there.
        this.achievements = mutableListOf(
            // 問題とリアルタイムで照らし合わせる必要があるもの
            Achievement(
                achievementId = 1,
                name = "問題を5問クリアする",
                achievedImageResId = R.drawable.achieved4,
                notAchievedImageResId = R.drawable.not_achieved4,
                type = AchievementType.ANSWERED_QUESTION_COUNT,
                maxCount = 5
            ),
            Achievement(
                achievementId = 2,
                name = "問題を10問クリアする",
                achievedImageResId = R.drawable.achieved4,
                notAchievedImageResId = R.drawable.not_achieved4,
                type = AchievementType.ANSWERED_QUESTION_COUNT,
                maxCount = 10
            ),
            Achievement(
                achievementId = 3,
                name = "問題を20問クリアする",
                achievedImageResId = R.drawable.achieved4,
                notAchievedImageResId = R.drawable.not_achieved4,
                type = AchievementType.ANSWERED_QUESTION_COUNT,
                maxCount = 20
            ),
            Achievement(
                achievementId = 4,
                name = "問題を30問クリアする",
                achievedImageResId = R.drawable.achieved4,
                notAchievedImageResId = R.drawable.not_achieved4,
                type = AchievementType.ANSWERED_QUESTION_COUNT,
                maxCount = 30
            ),
            Achievement(
                achievementId = 5,
                name = "問題を50問クリアする",
                achievedImageResId = R.drawable.achieved4,
                notAchievedImageResId = R.drawable.not_achieved4,
                type = AchievementType.ANSWERED_QUESTION_COUNT,
                maxCount = 50
            ),
            Achievement(
                achievementId = 6,
                name = "問題を70問クリアする",
                achievedImageResId = R.drawable.achieved4,
                notAchievedImageResId = R.drawable.not_achieved4,
                type = AchievementType.ANSWERED_QUESTION_COUNT,
                maxCount = 70
            ),
            Achievement(
                achievementId = 7,
                name = "問題を100問クリアする",
                achievedImageResId = R.drawable.achieved4,
                notAchievedImageResId = R.drawable.not_achieved4,
                type = AchievementType.ANSWERED_QUESTION_COUNT,
                maxCount = 100
            ),
            Achievement(
                achievementId = 8,
                name = "問題を150問クリアする",
                achievedImageResId = R.drawable.achieved4,
                notAchievedImageResId = R.drawable.not_achieved4,
                type = AchievementType.ANSWERED_QUESTION_COUNT,
                maxCount = 150
            ),
            Achievement(
                achievementId = 9,
                name = "問題を200問クリアする",
                achievedImageResId = R.drawable.achieved4,
                notAchievedImageResId = R.drawable.not_achieved4,
                type = AchievementType.ANSWERED_QUESTION_COUNT,
                maxCount = 200
            ),
            Achievement(
                achievementId = 10,
                name = "問題を250問クリアする",
                achievedImageResId = R.drawable.achieved4,
                notAchievedImageResId = R.drawable.not_achieved4,
                type = AchievementType.ANSWERED_QUESTION_COUNT,
                maxCount = 250
            ),
            Achievement(
                achievementId = 11,
                name = "問題を300問クリアする",
                achievedImageResId = R.drawable.achieved4,
                notAchievedImageResId = R.drawable.not_achieved4,
                type = AchievementType.ANSWERED_QUESTION_COUNT,
                maxCount = 300
            ),
            Achievement(
                achievementId = 12,
                name = "ヒントを使って問題をクリアする",
                achievedImageResId = R.drawable.achieved3,
                notAchievedImageResId = R.drawable.not_achieved3,
                type = AchievementType.USE_HINT,
                maxCount = 1
            ),

            // 1日のクリア数と照らし合わせるもの
            Achievement(
                achievementId = 21,
                name = "1日で問題を15問クリアする",
                achievedImageResId = R.drawable.achieved5,
                notAchievedImageResId = R.drawable.not_achieved5,
                type = AchievementType.ANSWERED_ONE_DAY,
                maxCount = 15
            ),

            // クリア履歴と照らし合わせるもの
            Achievement(
                achievementId = 13,
                name = "2日連続で問題をクリアする",
                achievedImageResId = R.drawable.achieved2,
                notAchievedImageResId = R.drawable.not_achieved2,
                type = AchievementType.CONTINUOUS_CLEAR_COUNT,
                maxCount = 2
            ),
            Achievement(
                achievementId = 14,
                name = "3日連続で問題をクリアする",
                achievedImageResId = R.drawable.achieved2,
                notAchievedImageResId = R.drawable.not_achieved2,
                type = AchievementType.CONTINUOUS_CLEAR_COUNT,
                maxCount = 3
            ),
            Achievement(
                achievementId = 15,
                name = "5日連続で問題をクリアする",
                achievedImageResId = R.drawable.achieved2,
                notAchievedImageResId = R.drawable.not_achieved2,
                type = AchievementType.CONTINUOUS_CLEAR_COUNT,
                maxCount = 5
            ),
            Achievement(
                achievementId = 16,
                name = "7日連続で問題をクリアする",
                achievedImageResId = R.drawable.achieved2,
                notAchievedImageResId = R.drawable.not_achieved2,
                type = AchievementType.CONTINUOUS_CLEAR_COUNT,
                maxCount = 7
            ),
            Achievement(
                achievementId = 17,
                name = "10日連続で問題をクリアする",
                achievedImageResId = R.drawable.achieved2,
                notAchievedImageResId = R.drawable.not_achieved2,
                type = AchievementType.CONTINUOUS_CLEAR_COUNT,
                maxCount = 10
            ),
            Achievement(
                achievementId = 18,
                name = "14日連続で問題をクリアする",
                achievedImageResId = R.drawable.achieved2,
                notAchievedImageResId = R.drawable.not_achieved2,
                type = AchievementType.CONTINUOUS_CLEAR_COUNT,
                maxCount = 14
            ),
            Achievement(
                achievementId = 19,
                name = "20日連続で問題をクリアする",
                achievedImageResId = R.drawable.achieved2,
                notAchievedImageResId = R.drawable.not_achieved2,
                type = AchievementType.CONTINUOUS_CLEAR_COUNT,
                maxCount = 20
            ),
            Achievement(
                achievementId = 20,
                name = "30日連続で問題をクリアする",
                achievedImageResId = R.drawable.achieved2,
                notAchievedImageResId = R.drawable.not_achieved2,
                type = AchievementType.CONTINUOUS_CLEAR_COUNT,
                maxCount = 30
            ),

            // 「今日の一問」用のトロフィー
            Achievement(
                achievementId = 22,
                name = "「今日の一問」を1問クリアする",
                achievedImageResId = R.drawable.achieved5,
                notAchievedImageResId = R.drawable.not_achieved5,
                type = AchievementType.ANSWERED_DAILY_CHALLENGE_COUNT,
                maxCount = 1
            ),
            Achievement(
                achievementId = 23,
                name = "「今日の一問」を3問クリアする",
                achievedImageResId = R.drawable.achieved5,
                notAchievedImageResId = R.drawable.not_achieved5,
                type = AchievementType.ANSWERED_DAILY_CHALLENGE_COUNT,
                maxCount = 3
            ),
            Achievement(
                achievementId = 24,
                name = "「今日の一問」を7問クリアする",
                achievedImageResId = R.drawable.achieved5,
                notAchievedImageResId = R.drawable.not_achieved5,
                type = AchievementType.ANSWERED_DAILY_CHALLENGE_COUNT,
                maxCount = 7
            ),
            Achievement(
                achievementId = 25,
                name = "「今日の一問」を14問クリアする",
                achievedImageResId = R.drawable.achieved5,
                notAchievedImageResId = R.drawable.not_achieved5,
                type = AchievementType.ANSWERED_DAILY_CHALLENGE_COUNT,
                maxCount = 14
            ),
            Achievement(
                achievementId = 26,
                name = "「今日の一問」を21問クリアする",
                achievedImageResId = R.drawable.achieved5,
                notAchievedImageResId = R.drawable.not_achieved5,
                type = AchievementType.ANSWERED_DAILY_CHALLENGE_COUNT,
                maxCount = 21
            ),
            Achievement(
                achievementId = 27,
                name = "「今日の一問」を28問クリアする",
                achievedImageResId = R.drawable.achieved5,
                notAchievedImageResId = R.drawable.not_achieved5,
                type = AchievementType.ANSWERED_DAILY_CHALLENGE_COUNT,
                maxCount = 28
            )
        )
    }

    /**
     * アチーブメントを確認し、新たに達成したものを保存して返す
     */
    fun checkAchievements(
        isUsedHint: Boolean,
        today: Date?
    ): List<LocalAchievement> {
        // New unlocks are collected in check order: ids 1–11, 12, 13–20, 21, 22–27, then the month
        // trophy.
        val unlockedLocalAchievements = mutableListOf<LocalAchievement>()
        // Passing true only affects which image id each status gets. The checks below read
        // isAchieved and progressCount, and each one is guarded by !isAchieved, so a trophy whose
        // status is already achieved is not added again.
        val localAchievements = buildAchievementStatuses(true)
        // The map is keyed by achievementId so each check can fetch its trophy directly. If an id
        // is missing, its ?.also block is skipped without effect.
        val map = localAchievements.map { it.achievementId to it }.toMap()

        // For ids 1–11, progressCount is the total of cleared questions. With 23 cleared and
        // nothing stored, ids 1, 2 and 3 (thresholds 5, 10, 20) unlock here and id 4 (30) does
        // not. The !! relies on ANSWERED_QUESTION_COUNT being given clearCount in
        // buildAchievementStatuses.
        map[1]?.also {
            if (!it.isAchieved && it.progressCount!! >= 5) {
                unlockedLocalAchievements.add(it.toUnlocked())
            }
        }
        map[2]?.also {
            if (!it.isAchieved && it.progressCount!! >= 10) {
                unlockedLocalAchievements.add(it.toUnlocked())
            }
        }
        map[3]?.also {
            if (!it.isAchieved && it.progressCount!! >= 20) {
                unlockedLocalAchievements.add(it.toUnlocked())
            }
        }
        map[4]?.also {
            if (!it.isAchieved && it.progressCount!! >= 30) {
                unlockedLocalAchievements.add(it.toUnlocked())
            }
        }
        map[5]?.also {
            if (!it.isAchieved && it.progressCount!! >= 50) {
                unlockedLocalAchievements.add(it.toUnlocked())
            }
        }
        map[6]?.also {
            if (!it.isAchieved && it.progressCount!! >= 70) {
                unlockedLocalAchievements.add(it.toUnlocked())
            }
        }
        map[7]?.also {
            if (!it.isAchieved && it.progressCount!! >= 100) {
                unlockedLocalAchievements.add(it.toUnlocked())
            }
        }
        map[8]?.also {
            if (!it.isAchieved && it.progressCount!! >= 150) {
                unlockedLocalAchievements.add(it.toUnlocked())
            }
        }
        map[9]?.also {
            if (!it.isAchieved && it.progressCount!! >= 200) {
                unlockedLocalAchievements.add(it.toUnlocked())
            }
        }
        map[10]?.also {
            if (!it.isAchieved && it.progressCount!! >= 250) {
                unlockedLocalAchievements.add(it.toUnlocked())
            }
        }
        map[11]?.also {
            if (!it.isAchieved && it.progressCount!! >= 300) {
                unlockedLocalAchievements.add(it.toUnlocked())
            }
        }

        // This trophy depends on the caller's flag for the current clear, not on progressCount.
        // For USE_HINT, progressCount only reflects whether the trophy is already stored.
        map[12]?.also {
            if (!it.isAchieved && isUsedHint) {
                unlockedLocalAchievements.add(it.toUnlocked())
            }
        }

        // 連続クリア日数
        val continuousClearCount = getContinuousClearCount()

        // The streak length comes from the same clear history that buildAchievementStatuses used.
        // For example, a 6-day streak unlocks 13, 14 and 15 (thresholds 2, 3, 5) but not 16
        // (threshold 7).
        map[13]?.also {
            if (!it.isAchieved && continuousClearCount >= 2) {
                unlockedLocalAchievements.add(it.toUnlocked())
            }
        }
        map[14]?.also {
            if (!it.isAchieved && continuousClearCount >= 3) {
                unlockedLocalAchievements.add(it.toUnlocked())
            }
        }
        map[15]?.also {
            if (!it.isAchieved && continuousClearCount >= 5) {
                unlockedLocalAchievements.add(it.toUnlocked())
            }
        }
        map[16]?.also {
            if (!it.isAchieved && continuousClearCount >= 7) {
                unlockedLocalAchievements.add(it.toUnlocked())
            }
        }
        map[17]?.also {
            if (!it.isAchieved && continuousClearCount >= 10) {
                unlockedLocalAchievements.add(it.toUnlocked())
            }
        }
        map[18]?.also {
            if (!it.isAchieved && continuousClearCount >= 14) {
                unlockedLocalAchievements.add(it.toUnlocked())
            }
        }
        map[19]?.also {
            if (!it.isAchieved && continuousClearCount >= 20) {
                unlockedLocalAchievements.add(it.toUnlocked())
            }
        }
        map[20]?.also {
            if (!it.isAchieved && continuousClearCount >= 30) {
                unlockedLocalAchievements.add(it.toUnlocked())
            }
        }

        // 1日で問題をn問クリア
        map[21]?.also {
            // Here progressCount is today's count from clear history, found through
            // startOfDay(Date()) and not through the today argument. The ?: 0 treats a null count
            // as zero.
            if (!it.isAchieved && (it.progressCount ?: 0) >= 15) {
                unlockedLocalAchievements.add(it.toUnlocked())
            }
        }

        // 「今日の一問」を解いた数
        map[22]?.also {
            // For ids 22–27, progressCount is the value of dailyChallengeHistoryDao.count(). A
            // count of 8 with none stored unlocks 22, 23 and 24 in the same call.
            if (!it.isAchieved && (it.progressCount ?: 0) >= 1) {
                unlockedLocalAchievements.add(it.toUnlocked())
            }
        }
        map[23]?.also {
            if (!it.isAchieved && (it.progressCount ?: 0) >= 3) {
                unlockedLocalAchievements.add(it.toUnlocked())
            }
        }
        map[24]?.also {
            if (!it.isAchieved && (it.progressCount ?: 0) >= 7) {
                unlockedLocalAchievements.add(it.toUnlocked())
            }
        }
        map[25]?.also {
            if (!it.isAchieved && (it.progressCount ?: 0) >= 14) {
                unlockedLocalAchievements.add(it.toUnlocked())
            }
        }
        map[26]?.also {
            if (!it.isAchieved && (it.progressCount ?: 0) >= 21) {
                unlockedLocalAchievements.add(it.toUnlocked())
            }
        }
        map[27]?.also {
            if (!it.isAchieved && (it.progressCount ?: 0) >= 28) {
                unlockedLocalAchievements.add(it.toUnlocked())
            }
        }

        // 「今日の一問」をこの日の月の分をすべて解いた
        if (today != null) {
            // The month trophy id is today's year and month as an int, so March 2024 gives 202403.
            // That id exists in the map only when the month is one of those getMonthsSince built
            // from the current time. If it is not, or if today is null, the month check does
            // nothing.
            map[calendar().format(today, "yyyyMM").toInt()]?.also {
                // Month trophies carry no progressCount, so completion is decided by querying that
                // month's daily challenge history instead.
                if (!it.isAchieved && isAllDailyChallengesCleared(today)) {
                    unlockedLocalAchievements.add(it.toUnlocked())
                }
            }
        }

        // DB保存
        achievementDao.insert(
            *unlockedLocalAchievements.map { AchievementRecord(it.achievementId, it.achievedDate!!) }.toTypedArray()
        )

        // The insert above runs only after every check, so all unlocks from one call are stored
        // together. achievedDate!! throws NullPointerException if any unlocked entry has no date.
        // The list is returned in check order.
        return unlockedLocalAchievements
    }

    /**
     * 今日の一問の該当月の分をすべて解いたかチェック
     */
    fun isAllDailyChallengesCleared(today: Date): Boolean {
        // The range comes from today's month, so any date within a month gives the same result.
        val startDate = calendar().startOfMonth(today)
        val endDate = calendar().endOfMonth(today)
        // The + 1 counts both ends of the month. For a 31-day month, a daysBetween of 30 gives
        // totalDay 31.
        val totalDay = calendar().daysBetween(endDate, startDate) + 1
        // Several history rows on the same day collapse into one, so only the number of different
        // days with an entry is counted.
        val distinctHistories = calendar().distinctDays(dailyChallengeHistoryDao.getBetween(startDate, endDate).map { it.date })

        Logger.info("Daily Challenge Achievement: (date: ${calendar().format(today, "yyyy/MM")}, count: ${distinctHistories.size}/$totalDay)")

        // Every day of the month needs at least one entry. For example, 30 distinct days in a
        // 31-day month returns false.
        return distinctHistories.size >= totalDay
    }

    /**
     * 今日の一問の月一覧を作成する
     */
    fun getMonthsSince(startDate: Date): List<Date> {
        // Months are listed newest first. The list starts at the first of startDate's month and
        // steps back one month at a time.
        val startMonthDate = calendar().startOfMonth(startDate)
        // This is the fixed lower bound: no month before May 2019 is generated. It is parsed in
        // the default time zone.
        val endMonthDate = SimpleDateFormat("yyyy/MM/dd hh:mm:ss", Locale.JAPAN).parse("2019/05/01 00:00:00")!!

        val dates = mutableListOf<Date>()
        var currentMonthDate = startMonthDate
        // A month start equal to the bound is not before it, so that month is still added. A
        // startDate in July 2019 yields July, June and May 2019. A startDate before May 2019
        // yields an empty list.
        while (!currentMonthDate.before(endMonthDate)) {
            dates.add(currentMonthDate)
            currentMonthDate = calendar().addMonths(currentMonthDate, -1)
        }

        return dates
    }

    /**
     * アチーブメントを画面表示に必要なモデルに変換
     */
    fun buildAchievementStatuses(isRealtime: Boolean): List<LocalAchievement> {
        // Maps each trophy id to its stored achievedAt. A trophy absent from this map is treated
        // as not achieved.
        val achieved = achievementDao.getAll().map { it.id to it.achievedAt }.toMap()
        // Month trophies are generated up to the month containing this moment, so a new month's
        // trophy appears once the clock reaches that month.
        val operationDate = Date()

        val clearCount = questionDao.countCleared()
        val continuousClearCount = getContinuousClearCount()
        // Today's row is looked up by the start of the current day. If there is no row, the count
        // for today is zero.
        val todayHistory = clearHistoryDao.getByDate(calendar().startOfDay(Date()))
        val clearCountToday = todayHistory?.count ?: 0
        val dailyChallengeAnsweredCount = dailyChallengeHistoryDao.count()

        val months = getMonthsSince(operationDate)
        // Each month becomes a trophy whose id is yyyyMM (e.g. 201905) and whose maxCount is null.
        // Its name comes from a date pattern, so the year and month shown match that month.
        val monthAchievements = months.map {
            Achievement(
                calendar().format(it, "yyyyMM").toInt(),
                calendar().format(it, "「今日の一問」のyyyy年M月の\n問題をすべてクリアする"),
                R.drawable.achieved1,
                R.drawable.not_achieved1,
                AchievementType.DAILY_CHALLENGE_MONTH,
                null
            )
        }

        // Fixed trophies come first in the result, followed by month trophies, newest first.
        val allAchievements = achievements.plus(monthAchievements)

        val statuses = mutableListOf<LocalAchievement>()

        for (achievement in allAchievements) {
            val date = achieved[achievement.achievementId]
            // In realtime mode the achieved image is always chosen, whatever is stored. Otherwise
            // the image depends on whether an achievedAt exists.
            val resId = when {
                isRealtime -> achievement.achievedImageResId
                date == null -> achievement.notAchievedImageResId
                else -> achievement.achievedImageResId
            }
            val state =
                if (date == null) AchievementState.NOT_ACHIEVED else AchievementState.ACHIEVED
            // This when has no else branch, so it must cover every AchievementType; adding a type
            // needs a branch here.
            val progressCount: Int? = when (achievement.type) {
                AchievementType.ANSWERED_QUESTION_COUNT -> clearCount
                AchievementType.CONTINUOUS_CLEAR_COUNT -> continuousClearCount
                // USE_HINT has no running count: it shows 1 only after the trophy is stored.
                AchievementType.USE_HINT -> if (date == null) 0 else 1
                AchievementType.ANSWERED_DAILY_CHALLENGE_COUNT -> dailyChallengeAnsweredCount
                AchievementType.ANSWERED_ONE_DAY -> clearCountToday
                // Month trophies have no count; their completion is computed in
                // isAllDailyChallengesCleared.
                AchievementType.DAILY_CHALLENGE_MONTH -> null
            }
            val localAchievement = LocalAchievement(
                achievementId = achievement.achievementId,
                name = achievement.name,
                resId = resId,
                achieved = state,
                achievedDate = date,
                progressCount = progressCount,
                maxCount = achievement.maxCount
            )
            statuses.add(localAchievement)
        }

        return statuses
    }

    fun getContinuousClearCount(): Int {
        // All clear history is reduced to one entry per calendar day, so several clears on one day
        // add only one to the streak.
        val distinctHistories = calendar().distinctDays(clearHistoryDao.getAll().map { it.date })

        val today = calendar().startOfDay(Date())
        // previousDay starts at yesterday, so the streak may end yesterday. A player who has not
        // cleared anything today still has the earlier run counted.
        var previousDay = calendar().addDays(today, -1)

        // 途切れるまで連続した日数を数える
        var count = 0
        for (day in distinctHistories) {
            if (calendar().isSameDay(today, day)) {
                count++
                continue
            }
            // The history runs newest first: a day equal to the expected previous day counts, and
            // the expected day then moves back by one.
            if (calendar().isSameDay(previousDay, day)) {
                count++
                previousDay = calendar().addDays(previousDay, -1)
                continue
            }
            // Any gap ends the count. Days today, yesterday, 2 days ago and 4 days ago give 3.
            // Yesterday and 2 days ago alone give 2. If the newest day is 2 days ago, the result
            // is 0.
            break
        }
        return count
    }
}
