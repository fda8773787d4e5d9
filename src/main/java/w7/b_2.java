package w7;

import java.io.Reader;
import java.util.List;

import kotlin.io.TextStreamsKt;

public final class b_2 {
    private b_2() {
    }

    /** Every line that reader gives. */
    public static List<String> a(Reader reader) {
        return TextStreamsKt.readLines(reader);
    }
}
