/*
 * Loads and shows interstitial ads, keeping at most one loaded ad in interstitialAd and requesting
 * a new one after each dismissal or failed show. shouldShowAd keeps its counter in the game
 * preferences, so the alternation continues across restarts. showAd returns false and starts a
 * load when no ad is ready, and in that case the caller continues without the callback. When an ad
 * is shown, onDismissed runs after it closes or fails to show.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import info.velreto.kanjinumbercrossword.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import logging.Logger;
import prefs.Preferences;

public final class InterstitialManager {
    public final Context context;
    public InterstitialAd interstitialAd;
    public final Preferences preferences;

    // Counts every request; an ad is due on every second one
    public final boolean shouldShowAd() {
        int count = this.preferences.gamePrefs.getInt("ad_showing_count", 0) + 1;
        this.preferences.gamePrefs.edit().putInt("ad_showing_count", count).apply();
        // The stored value is read back rather than using count. The first call stores 1 and
        // returns false, and the second stores 2 and returns true.
        return this.preferences.gamePrefs.getInt("ad_showing_count", 0) % 2 == 0;
    }

    public final AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }

    public InterstitialManager(Context context, Preferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    public final boolean isAdLoaded() {
        return this.interstitialAd != null;
    }

    public final void loadAd() {
        // Cleared before loading, so isAdLoaded and showAd see no ad until onAdLoaded stores the
        // new one. A failed load leaves it null.
        this.interstitialAd = null;
        InterstitialAd.load(this.context, this.context.getString(R.string.admob_unit_id_interstitial), buildAdRequest(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Logger.log(loadAdError.getMessage());
            }

            @Override
            public void onAdLoaded(InterstitialAd loadedAd) {
                InterstitialManager.this.interstitialAd = loadedAd;
            }
        });
    }

    public final boolean showAd(Activity activity, Function0<Unit> onDismissed) {
        InterstitialAd ad = this.interstitialAd;
        // With no ad ready, a load begins for next time, and onDismissed is not called on this
        // path.
        if (ad == null) {
            loadAd();
            return false;
        }
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Reloading before invoking the callback lets the next ad be fetched while the
                // caller resumes.
                InterstitialManager.this.loadAd();
                onDismissed.invoke();
            }

            @Override
            public void onAdShowedFullScreenContent() {
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                String message = adError.getMessage();
                Logger.log(message == null ? "Unknown interstitial error" : message);
                // The caller carries on as after a dismissal.
                onAdDismissedFullScreenContent();
            }
        });
        ad.show(activity);
        return true;
    }
}
