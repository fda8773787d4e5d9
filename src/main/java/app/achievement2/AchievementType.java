/*
 * Kinds of progress an achievement can track, held in Achievement.type.
 */
package app.achievement2;

public enum AchievementType {
    ANSWERED_QUESTION_COUNT,
    USE_HINT,
    CONTINUOUS_CLEAR_COUNT,
    ANSWERED_DAILY_CHALLENGE_COUNT,
    ANSWERED_ONE_DAY,
    DAILY_CHALLENGE_MONTH
}
