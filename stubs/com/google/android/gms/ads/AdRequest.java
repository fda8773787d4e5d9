// Stand-in for Google Mobile Ads (not rebuilt here): an ad request carries nothing; a gives what a banner loads.
package com.google.android.gms.ads;

public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public AdRequest a() {
        return this;
    }

    public static class Builder {
    }
}
