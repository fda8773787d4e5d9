// Stand-in for Google Mobile Ads (not rebuilt here): a load reports no fill unless a test has made
// an ad available, and a shown ad reports that it showed and was dismissed at once.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.common.util.VisibleForTesting;

public class InterstitialAd {
    private static boolean available;
    private FullScreenContentCallback callback;

    /** Only a test calls this: whether the following loads find an ad. */
    @VisibleForTesting
    public static void setAvailableForTesting(boolean isAvailable) {
        available = isAvailable;
    }

    /**
     * The library's callback arrives later; this stub answers before load returns.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        if (available) {
            loadCallback.onAdLoaded(new InterstitialAd());
        } else {
            loadCallback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
        }
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * Shows nothing; the library reports dismissal only when the user closes the ad.
     */
    public void show(Activity activity) {
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
    }
}
