/*
 * Distinguishes the two kinds of app update that a player can be offered.
 */
package info.velreto.kanjinumbercrossword.constant;

/** A forced update must be installed; an optional one may be dismissed. */
public enum AppUpdateType {
    FORCED,
    OPTIONAL
}
