// Stand-in for Google Mobile Ads (not rebuilt here): a banner that shows nothing; it keeps the
// request it was last asked to load.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    /** The request of the last loadAd; no banner ever comes. */
    public AdRequest lastRequest;
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The library throws if the unit id is set twice; this stub overwrites it.
     */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** Frees the banner; this one holds nothing. */
    public void destroy() {
    }

    public void loadAd(AdRequest request) {
        lastRequest = request;
    }
}
