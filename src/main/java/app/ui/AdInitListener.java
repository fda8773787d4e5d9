/*
 * Once the ads SDK reports that initialization has finished, starts loading an interstitial by
 * calling loadAd on the InterstitialManager it was given. The initialization status is not
 * inspected.
 */
package app.ui;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdInitListener implements OnInitializationCompleteListener {
    public final InterstitialManager manager;

    public AdInitListener(InterstitialManager interstitialManager) {
        this.manager = interstitialManager;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        this.manager.loadAd();
    }
}
