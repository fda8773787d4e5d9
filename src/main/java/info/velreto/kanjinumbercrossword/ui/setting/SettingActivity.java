/*
 * Hosts the settings list. A SettingAdapter starts with no items, and its clicks go to a
 * SettingItemClickHandler bound to the SettingViewModel. The items stream is observed directly.
 * Each one-shot request (clear data, review, bug report, recommend, privacy policy, click sound)
 * goes through EventObserver to a SettingEventObserver of a numbered kind.
 */
package info.velreto.kanjinumbercrossword.ui.setting;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import device.DeviceManager;

import info.velreto.kanjinumbercrossword.R;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function1;

import livedata.EventObserver;

import org.koin.androidx.viewmodel.compat.ViewModelCompat;
import org.koin.java.KoinJavaComponent;

import settings.ui.SettingAdapter;
import settings.ui.SettingEventObserver;
import settings.ui.SettingItemClickHandler;
import settings.ui.SettingViewModel;

import sound.SoundEffectPlayer;

/** The settings: sound, reminder and data toggles, and the app's links. */
public final class SettingActivity extends AppCompatActivity {
    /**
     * Starts with an empty list; nothing is shown until something replaces its items.
     */
    public SettingAdapter recyclerAdapter;
    /**
     * Both injections are lazy and synchronized, so they are resolved on first access.
     */
    public final Lazy<DeviceManager> deviceManager = KoinJavaComponent.inject(DeviceManager.class, null, LazyThreadSafetyMode.SYNCHRONIZED, null);
    public final Lazy<SoundEffectPlayer> soundEffectPlayer = KoinJavaComponent.inject(SoundEffectPlayer.class, null, LazyThreadSafetyMode.SYNCHRONIZED, null);
    private SettingViewModel viewModel;

    /**
     * Created once and kept for later calls; Koin scopes the model to this activity.
     */
    public SettingViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = ViewModelCompat.getViewModel(this, SettingViewModel.class);
        }
        return viewModel;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        SettingViewModel viewModel = getViewModel();

        // The handler is passed through a raw Function1 cast, which is why the unchecked warning
        // is suppressed.
        recyclerAdapter = new SettingAdapter(new ArrayList<>(), (Function1) new SettingItemClickHandler(viewModel));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(recyclerAdapter);

        // Items are observed without EventObserver, so the latest list is delivered again to a
        // recreated activity. The other streams are wrapped so that each event is acted on only
        // once.
        viewModel.items.observe(this, new SettingEventObserver(this, 0));
        viewModel.clearDataEvent.observe(this, new EventObserver<>(new SettingEventObserver(this, 1)));
        viewModel.reviewAppEvent.observe(this, new EventObserver<>(new SettingEventObserver(this, 2)));
        viewModel.reportBugEvent.observe(this, new EventObserver<>(new SettingEventObserver(this, 3)));
        viewModel.recommendAppEvent.observe(this, new EventObserver<>(new SettingEventObserver(this, 4)));
        viewModel.privacyPolicyEvent.observe(this, new EventObserver<>(new SettingEventObserver(this, 5)));
        viewModel.clickSoundEvent.observe(this, new EventObserver<>(new SettingEventObserver(this, 6)));
    }
}
