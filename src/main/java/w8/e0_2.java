package w8;

import okhttp3.Response;

/** Holds an OkHttp response. */
public final class e0_2 {
    public final Response response;

    public e0_2(Response response) {
        this.response = response;
    }
}
