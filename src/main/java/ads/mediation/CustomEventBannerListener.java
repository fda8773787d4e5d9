/*
 * Banner listener for custom-event mediation whose constructor accepts an adapter and a banner
 * listener but stores neither, and the class adds no behaviour of its own.
 */
package ads.mediation;

import ads.BannerAdListener;

import com.google.ads.mediation.customevent.CustomEventAdapter;
import com.google.android.gms.common.util.VisibleForTesting;

@VisibleForTesting
public final class CustomEventBannerListener implements MediationBannerListener {

    /**
     * 引数は保持しない
     * @param adapter バナーアダプタ
     * @param listener バナーリスナー
     */
    public CustomEventBannerListener(final CustomEventAdapter adapter, final BannerAdListener listener) {
    }
}
