// Stand-in for Google Mobile Ads (not rebuilt here): a banner's size in dp; INVALID is no size, d
// marks an anchored adaptive size.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize INVALID = new AdSize(0, 0);
    /**
     * The library reads this through getWidth().
     */
    public final int width;
    public final int height;
    public boolean d;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
