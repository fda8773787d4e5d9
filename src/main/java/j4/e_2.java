package j4;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

/**
 * As an instance, the database's type converters (dates are stored as epoch milliseconds); its
 * statics are Kotlin's null and equality checks under short names.
 */
public final class e_2 {
    public e_2(int tag) {
    }

    /** A date as the number stored for it. */
    public Long o(Date date) {
        return date == null ? null : date.getTime();
    }

    /** A stored number as its date. */
    public Date p(Long value) {
        return value == null ? null : new Date(value);
    }

    public static void l(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void v(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static boolean h(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void j(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void k(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static String t(String first, Object second) {
        return Intrinsics.stringPlus(first, second);
    }
}
