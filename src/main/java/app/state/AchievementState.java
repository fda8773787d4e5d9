/*
 * The two states a trophy can be in: not yet earned, or earned.
 */
package app.state;

public enum AchievementState {
    NOT_ACHIEVED,
    ACHIEVED
}
