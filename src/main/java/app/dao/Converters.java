/*
 * Converts between a Date and the Long stored for it, in epoch milliseconds; null maps to null in
 * both directions, so an absent date stays absent.
 */
package app.dao;

import java.util.Date;

/** The database's type converters: a date is stored as its epoch milliseconds. */
public final class Converters {
    /** A date as the number stored for it. */
    public Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    /** A stored number as its date. */
    public Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }
}
