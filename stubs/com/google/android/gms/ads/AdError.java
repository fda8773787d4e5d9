// Stand-in for Google Mobile Ads (not rebuilt here): b is the error's message.
package com.google.android.gms.ads;

public class AdError {
    public final int code;
    public final String b;

    public AdError(int code, String message) {
        this.code = code;
        this.b = message;
    }
}
