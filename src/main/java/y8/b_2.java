package y8;

import w8.a0_2;
import w8.e0_2;

/**
 * Plain holder pairing one a0_2 with one e0_2.
 */
public final class b_2 {
    public final a0_2 a;
    public final e0_2 b;

    public b_2(a0_2 first, e0_2 second) {
        this.a = first;
        this.b = second;
    }
}
