package y8;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Plain holder pairing one Request with one Response.
 */
public final class b_2 {
    public final Request a;
    public final Response b;

    public b_2(Request first, Response second) {
        this.a = first;
        this.b = second;
    }
}
