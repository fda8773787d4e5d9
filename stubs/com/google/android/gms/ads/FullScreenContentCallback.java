// Stand-in for Google Mobile Ads (not rebuilt here): c when a full-screen ad shows, a when it is dismissed.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void a() {
    }

    public void c() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
