// Stand-in for Google Mobile Ads (not rebuilt here): a banner's size in dp; i is the standard banner,
// q the invalid size, d marks an anchored adaptive size.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize i = new AdSize(320, 50);
    public static final AdSize q = new AdSize(0, 0);
    public final int width;
    public final int height;
    public boolean d;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
