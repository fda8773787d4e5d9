/*
 * Routes taps on settings rows to the settings view model, as a one-argument Kotlin function
 * reference bound to that model. A Link row fires the click-sound event, then one action event,
 * which observers such as SettingEventObserver turn into dialogs, intents or sounds. A Toggle row
 * fires the click-sound event, then writes the toggle's flag to the default preferences; the
 * notification toggle also switches local notifications on or off. Every call returns Unit.
 */
package settings.ui;

import extensions.LiveDataExtensions;

import info.velreto.kanjinumbercrossword.R;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Extending FunctionReferenceImpl lets this object stand in for the view model's onItemClick as a
 * Kotlin Function1.
 */
public final class SettingItemClickHandler extends FunctionReferenceImpl implements Function1 {

    @Override
    public Object invoke(final Object o) {
        // The argument must be a SettingItem; anything else throws ClassCastException before any
        // event fires.
        final SettingItem settingItem = (SettingItem) o;
        // The receiver bound in the constructor is the view model, and requireNonNull fails fast
        // if null was bound.
        final SettingViewModel viewModel = (SettingViewModel) super.receiver;
        Objects.requireNonNull(viewModel);
        if (settingItem instanceof SettingItem.Link) {
            // Links route by their text resource. Each one emits clickSoundEvent first, then one event
            // specific to that item. An unmatched id, or an item that is neither Link nor Toggle,
            // does nothing.
            switch (((SettingItem.Link) settingItem).textResId) {
                case R.string.setting_recommend_app:
                    LiveDataExtensions.call(viewModel.clickSoundEvent);
                    LiveDataExtensions.call(viewModel.recommendAppEvent);
                    break;
                case R.string.setting_review_app:
                    LiveDataExtensions.call(viewModel.clickSoundEvent);
                    LiveDataExtensions.call(viewModel.reviewAppEvent);
                    break;
                case R.string.setting_report_bug:
                    LiveDataExtensions.call(viewModel.clickSoundEvent);
                    LiveDataExtensions.call(viewModel.reportBugEvent);
                    break;
                case R.string.setting_data_clear_title:
                    LiveDataExtensions.call(viewModel.clickSoundEvent);
                    LiveDataExtensions.call(viewModel.clearDataEvent);
                    break;
                case R.string.setting_privacy_policy:
                    LiveDataExtensions.call(viewModel.clickSoundEvent);
                    LiveDataExtensions.call(viewModel.privacyPolicyEvent);
                    break;
            }
        }
        else if (settingItem instanceof SettingItem.Toggle) {
            final SettingItem.Toggle toggle = (SettingItem.Toggle) settingItem;
            final int titleResId = toggle.titleResId;
            // Toggles route by title resource. Each writes its new checked state under its own
            // preference key, after emitting clickSoundEvent.
            if (titleResId != R.string.setting_sound_effect_title) {
                switch (titleResId) {
                    case R.string.setting_bgm_title:
                        LiveDataExtensions.call(viewModel.clickSoundEvent);
                        // isChecked is written under the "bgm" key as given; the stored value is
                        // not read or compared first.
                        prefs.PreferenceWriter.putBoolean(viewModel.commonPreference.defaultPrefs, "bgm", toggle.isChecked);
                        break;
                    case R.string.setting_notification_title:
                        LiveDataExtensions.call(viewModel.clickSoundEvent);
                        prefs.PreferenceWriter.putBoolean(viewModel.commonPreference.defaultPrefs, "local_notification", toggle.isChecked);
                        // The preference is written before localNotifications is switched, so the
                        // stored flag is already set even if enable or disable throws.
                        if (toggle.isChecked) {
                            viewModel.localNotifications.enable();
                            break;
                        }
                        else {
                            viewModel.localNotifications.disable();
                            break;
                        }
                }
            }
            else {
                LiveDataExtensions.call(viewModel.clickSoundEvent);
                prefs.PreferenceWriter.putBoolean(viewModel.commonPreference.defaultPrefs, "sound_effect", toggle.isChecked);
            }
        }
        // Function1 must return an object, so Unit stands for no result.
        return Unit.INSTANCE;
    }

    public SettingItemClickHandler(final Object o) {
        // Passes arity 1, the view model as the bound receiver, and the name and JVM signature of
        // onItemClick, which Kotlin uses to describe this reference; the final 0 is the flags
        // value.
        super(1, o, SettingViewModel.class, "onItemClick", "onItemClick(Linfo/velreto/kanjinumbercrossword/ui/setting/SettingItem;)V", 0);
    }
}
