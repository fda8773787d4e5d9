/*
 * Builds the update screen, hands the intent's arguments to its view model, and wires the buttons
 * and observers. The view model is fetched with the arguments as Koin parameters, matching
 * appModule's AppUpdateViewModel definition. The buttons get listeners indexed 0 and 1, and each
 * LiveData gets an observer with its own index. The three one-shot streams are wrapped in
 * EventObserver.
 */
package info.velreto.kanjinumbercrossword.ui.appupdate;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.topscreen.AppUpdateArgumentsProperty;

import databinding.AppUpdateBinding;

import extras.IntentExtra;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.reflect.KProperty;

import livedata.EventObserver;

import org.koin.androidx.viewmodel.compat.ViewModelCompat;
import org.koin.core.parameter.DefinitionParametersKt;
import org.koin.java.KoinJavaComponent;

import sound.SoundEffectPlayer;

import ui.appupdate.AppUpdateArguments;
import ui.appupdate.AppUpdateClickListener;
import ui.appupdate.AppUpdateObserver;
import ui.appupdate.AppUpdateViewModel;

/** Asks the player to update: the message, the update button and, for an optional update, close. */
public final class AppUpdateActivity extends AppCompatActivity {
    /** The intent extras this screen reads: [0] arguments. */
    public static final KProperty[] $$delegatedProperties = {AppUpdateArgumentsProperty.INSTANCE};

    /**
     * Defaults to null, so an intent launched without the arguments extra hands null arguments to
     * the view model.
     */
    public final IntentExtra<AppUpdateArguments> arguments$delegate = new IntentExtra<>(null);
    public AppUpdateBinding binding;
    /**
     * Resolved from Koin on first access rather than at construction; SYNCHRONIZED makes the first
     * resolution happen once even across threads.
     */
    public final Lazy<SoundEffectPlayer> soundPlayerLazy = KoinJavaComponent.inject(SoundEffectPlayer.class, null, LazyThreadSafetyMode.SYNCHRONIZED, null);
    private AppUpdateViewModel viewModel;

    public AppUpdateArguments getArguments() {
        return arguments$delegate.getValue(this, $$delegatedProperties[0]);
    }

    public AppUpdateViewModel getViewModel() {
        // Cached after the first call; the arguments are read once, here, and captured by the
        // parameters lambda.
        if (viewModel == null) {
            AppUpdateArguments arguments = getArguments();
            viewModel = ViewModelCompat.getViewModel(this, AppUpdateViewModel.class, null, () -> DefinitionParametersKt.parametersOf(arguments));
        }
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppUpdateBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        AppUpdateViewModel viewModel = getViewModel();

        // The two listeners are the same class and differ only in their index, 0 for the update
        // button and 1 for close.
        binding.updateButton.setOnClickListener(new AppUpdateClickListener(this, 0));
        binding.closeButton.setOnClickListener(new AppUpdateClickListener(this, 1));

        // Each observer index pairs with exactly one LiveData, so reordering these lines changes
        // nothing, but changing an index does.
        viewModel.messageText.observe(this, new AppUpdateObserver(this, 0));
        viewModel.buttonText.observe(this, new AppUpdateObserver(this, 1));
        viewModel.isOptional.observe(this, new AppUpdateObserver(this, 2));
        // The open-URL, close and click streams carry one-shot events, which is why these three
        // are wrapped in EventObserver.
        viewModel.openUrlEvent.observe(this, new EventObserver<>(new AppUpdateObserver(this, 3)));
        viewModel.closeEvent.observe(this, new EventObserver<>(new AppUpdateObserver(this, 4)));
        viewModel.buttonClickEvent.observe(this, new EventObserver<>(new AppUpdateObserver(this, 5)));
    }
}
