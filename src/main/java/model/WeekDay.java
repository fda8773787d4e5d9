/*
 * Weekdays in order from Monday to Sunday, so ordinal 0 is Monday and 6 is Sunday.
 */
package model;

public enum WeekDay {
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY,
    SUNDAY
}
