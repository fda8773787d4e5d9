package w8;

import okhttp3.Request;

/** Holds an OkHttp request. */
public final class a0_2 {
    public final Request request;

    public a0_2(Request request) {
        this.request = request;
    }
}
