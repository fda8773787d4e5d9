package g8;

import java.util.Arrays;
import java.util.List;

import kotlin.text.StringsKt;

public final class m_2 {
    private m_2() {
    }

    /** text split at every delimiter; mask tells which of ignoreCase and limit were given. */
    public static List<String> i0(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask) {
        return StringsKt.split(text, Arrays.copyOf(delimiters, delimiters.length), ignoreCase, limit);
    }
}
