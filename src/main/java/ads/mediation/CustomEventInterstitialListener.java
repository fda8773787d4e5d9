/*
 * Interstitial listener for custom-event mediation. The constructor accepts an interstitial
 * adapter, a second adapter named for banners, and an interstitial listener, but keeps none of the
 * three, and the class adds no behaviour of its own.
 */
package ads.mediation;

import ads.InterstitialAdListener;

import com.google.ads.mediation.customevent.CustomEventAdapter;
import com.google.android.gms.common.util.VisibleForTesting;

@VisibleForTesting
public final class CustomEventInterstitialListener implements MediationInterstitialListener {

    /**
     * 引数は保持しない
     *
     * @param interstitialAdapter インタースティシャルアダプタ
     * @param listener            インタースティシャルリスナー
     */
    public CustomEventInterstitialListener(final CustomEventAdapter interstitialAdapter, final CustomEventAdapter bannerAdapter, final InterstitialAdListener listener) {
    }
}
