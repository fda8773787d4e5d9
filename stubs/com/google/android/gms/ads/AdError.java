// Stand-in for Google Mobile Ads (not rebuilt here): an error's code and message.
package com.google.android.gms.ads;

public class AdError {
    /**
     * The library exposes this through getCode() instead.
     */
    public final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
