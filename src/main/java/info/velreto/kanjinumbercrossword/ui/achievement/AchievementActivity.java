/*
 * Shows the achievement list, its count and a banner ad below them. onCreate inflates the layout,
 * resolves the four required child views by id and builds the binding. It then wires a one-column
 * RecyclerView whose adapter and count are fed by two LiveData observers from the lazily obtained
 * AchievementViewModel. Next it sizes an anchored adaptive banner from the screen width and
 * height, loads it with a request from the lazily obtained InterstitialManager, and adds it to the
 * wrapper; onDestroy destroys that banner.
 */
package info.velreto.kanjinumbercrossword.ui.achievement;

import kotlin.LazyKt;

import app.ui.AchievementAdapter;
import app.ui.InterstitialManager;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import databinding.ActivityAchievementBinding;

import f.d_2;

import androidx.appcompat.app.AppCompatActivity;

import info.velreto.kanjinumbercrossword.R;
import info.velreto.kanjinumbercrossword.ui.view.MyTextView;

import kotlin.Lazy;

import java.util.Objects;

import viewmodel.AchievementObserver;
import viewmodel.AchievementViewModel;

public final class AchievementActivity extends AppCompatActivity {

    /**
     * Both lazy dependencies are created on their first getValue(), which happens in onCreate
     * after setContentView.
     */
    public final Lazy achievementViewModel = LazyKt.lazy(new AchievementViewModelProvider(this, null, null));

    public final Lazy interstitialManagerLazy = LazyKt.lazy(new InterstitialManagerProvider(this, null, null));

    public ActivityAchievementBinding binding;
    public AchievementAdapter adapter;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        View rootView = layoutInflater.inflate(R.layout.activity_achievement, null, false);
        // missingId tracks the id currently being looked up; if any lookup returns null, the
        // nested ifs fall through to the throw at the end, which names that id. Example: a found
        // adBannerWrapper and a null count leave missingId at R.id.count.
        int missingId = R.id.adBannerWrapper;
        LinearLayout adBannerWrapper = (LinearLayout) d_2.d(rootView, R.id.adBannerWrapper);
        if (adBannerWrapper != null) {
            missingId = R.id.count;
            MyTextView count = (MyTextView) d_2.d(rootView, R.id.count);
            if (count != null) {
                missingId = R.id.header;
                ConstraintLayout header = (ConstraintLayout) d_2.d(rootView, R.id.header);
                if (header != null) {
                    missingId = R.id.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) d_2.d(rootView, R.id.recyclerView);
                    if (recyclerView != null) {
                        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                        binding = new ActivityAchievementBinding(rootLayout, adBannerWrapper, count, header, recyclerView);
                        setContentView(rootLayout);
                        adapter = new AchievementAdapter(this);
                        binding.recyclerView.setAdapter(adapter);
                        binding.recyclerView.setHasFixedSize(true);
                        // A span count of 1 lays the items out as a single column.
                        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
                        ((AchievementViewModel) achievementViewModel.getValue()).achievements.observe(this, new AchievementObserver(this, 0));
                        ((AchievementViewModel) achievementViewModel.getValue()).count.observe(this, new AchievementObserver(this, 1));

                        // 広告関係のセットアップ＆始動
                        adView = new AdView(this);
                        adView.setAdUnitId(getString(R.string.admob_unit_id_achievement_banner));

                        InterstitialManager interstitialManager = (InterstitialManager) interstitialManagerLazy.getValue();
                        View bannerWrapper = binding.adBannerWrapper;
                        Objects.requireNonNull(interstitialManager);
                        Display defaultDisplay = getWindowManager().getDefaultDisplay();
                        DisplayMetrics metrics = new DisplayMetrics();
                        defaultDisplay.getMetrics(metrics);
                        float density = metrics.density;
                        float wrapperWidth = bannerWrapper.getWidth();
                        // The wrapper's pixel width is used when non-zero, otherwise the screen
                        // width; dividing by density gives dp. Example: 1080 px at density 3.0
                        // gives adWidth 360.
                        int adWidth = (int) ((wrapperWidth == 0.0F ? metrics.widthPixels : wrapperWidth) / density);
                        // Anchored adaptive banner size for the current orientation
                        Resources resources = (getApplicationContext() != null ? getApplicationContext() : this)
                                .getResources();
                        DisplayMetrics displayMetrics;
                        int screenHeight;
                        // Screen height in dp comes from the application's resources, or is -1
                        // when the resources, metrics or configuration are null.
                        if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                                && resources.getConfiguration() != null) {
                            screenHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
                        } else {
                            screenHeight = -1;
                        }
                        AdSize adSize;
                        if (screenHeight == -1) {
                            // Falls back to AdSize.INVALID when the screen height is unknown.
                            adSize = AdSize.INVALID;
                        } else {
                            // The height is capped at 15% of the screen height and at most 90, and
                            // the final height is held to at least 50. Example: adWidth 360 on a
                            // 640 dp screen gives maxHeight = min(90, 96) = 90 and adHeight =
                            // round(360/320*50) = 56, for a final size of 360 x max(min(56, 90),
                            // 50) = 360 x 56.
                            int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
                            int adHeight;
                            // Bands are checked from widest down, so the first threshold the width
                            // exceeds decides the height; e.g. 700 dp gives round(700/728*90) =
                            // 87.
                            if (adWidth > 655) {
                                adHeight = Math.round((adWidth / 728.0F) * 90.0F);
                            } else if (adWidth > 632) {
                                adHeight = 81;
                            } else if (adWidth > 526) {
                                adHeight = Math.round((adWidth / 468.0F) * 60.0F);
                            } else if (adWidth > 432) {
                                adHeight = 68;
                            } else {
                                adHeight = Math.round((adWidth / 320.0F) * 50.0F);
                            }
                            adSize = new AdSize(adWidth, Math.max(Math.min(adHeight, maxHeight), 50));
                        }
                        adSize.d = true;
                        adView.setAdSize(adSize);
                        // The banner request comes from the same builder that InterstitialManager
                        // uses.
                        AdRequest request = ((InterstitialManager) interstitialManagerLazy.getValue()).buildAdRequest();
                        adView.loadAd(request);
                        binding.adBannerWrapper.addView(adView);
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns missingId into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    protected void onDestroy() {
        // The banner lets go of this screen with it.
        adView.destroy();
        super.onDestroy();
    }
}
