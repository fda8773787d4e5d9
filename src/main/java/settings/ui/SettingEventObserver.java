/*
 * Reacts to settings events for SettingActivity, with a kind code fixed at construction choosing
 * the reaction. Kind 0 replaces the adapter's item list, kind 1 shows the data-clear confirmation,
 * kind 2 opens the store page, kind 3 starts a bug-report mail that falls back to a web form, kind
 * 4 opens a share chooser, and kind 5 opens the privacy policy. Any other kind plays the button
 * sound. The incoming value is read only for kind 0; every other kind ignores it.
 */
package settings.ui;

import util.DateUtils;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import device.DeviceManager;

import info.velreto.kanjinumbercrossword.R;
import info.velreto.kanjinumbercrossword.ui.setting.SettingActivity;

import java.util.ArrayList;
import java.util.List;

import sound.SoundEffectPlayer;

public final class SettingEventObserver implements Observer {
    public final int kind;
    public final SettingActivity activity;

    @Override
    public final void onChanged(final Object it) {
        switch (this.kind) {
            case 0:
                // For this kind the value must be a List; any other value throws
                // ClassCastException.
                final List<SettingItem> list = (List) it;
                // The adapter gets its own copy, so later changes to the emitted list do not
                // change what it shows. notifyDataSetChanged then rebinds every row, because no
                // finer set of changes is computed.
                activity.recyclerAdapter.items = new ArrayList<>(list);
                activity.recyclerAdapter.notifyDataSetChanged();
                return;
            case 1:
                final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(activity.getString(R.string.setting_data_clear_dialog_title));
                builder.setMessage(activity.getString(R.string.setting_data_clear_dialog_message));
                // The positive button clears the data through kind 0 of SettingDialogListener, and
                // the negative button only dismisses through kind 1. Because the dialog is
                // cancelable, the back key can close it without pressing either button.
                builder.setPositiveButton(activity.getString(R.string.setting_data_clear_dialog_positive_button), new SettingDialogListener(activity, 0));
                builder.setNegativeButton(activity.getString(R.string.setting_data_clear_dialog_negative_button), new SettingDialogListener(activity, 1));
                builder.setCancelable(true);
                builder.create().show();
                return;
            case 2:
                // The store location comes from a string resource and is opened with a view
                // action.
                DateUtils.startActivityForUri(activity, Intent.ACTION_VIEW, activity.getString(R.string.market_uri));
                return;
            case 3:
                // The device description, API level and model are gathered once and reused by both
                // the mail body and the web-form fallback.
                final String description = activity.deviceManager.getValue().describe();
                final String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
                final String model = Build.MODEL;
                final Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "support@developer.example" });
                intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.setting_report_bug_mail_subject));
                // The body resource is formatted with those three values, in this order.
                intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.setting_report_bug_mail_body, new Object[] { description, sdkVersion, model }));
                // resolveActivity returns null when no installed app can handle a mailto send, so
                // the same three values go to a web form as query parameters instead.
                if (intent.resolveActivity(activity.getPackageManager()) == null) {
                    DateUtils.startActivityForUri(activity, Intent.ACTION_VIEW, "https://docs.google.com/forms/d/e/YOUR_FORM_ID/viewform?usp=pp_url&entry.2022858100=%E3%82%A2%E3%83%97%E3%83%AA%E3%83%90%E3%83%BC%E3%82%B8%E3%83%A7%E3%83%B3:+" + description + "%0AOS%E3%83%90%E3%83%BC%E3%82%B8%E3%83%A7%E3%83%B3:+" + sdkVersion + "%0A%E3%83%A2%E3%83%87%E3%83%AB:+" + model);
                    return;
                }
                activity.startActivity(intent);
                return;
            case 4:
                final Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.setting_recommend_app_body));
                shareIntent.setType("text/plain");
                // A null title gives the system chooser its default heading.
                activity.startActivity(Intent.createChooser(shareIntent, (CharSequence) null));
                return;
            case 5:
                DateUtils.startActivityForUri(activity, Intent.ACTION_VIEW, "https://developer.example/privacy/");
                return;
            default:
                // Any kind outside 0 to 5 ends here, playing the button sound with 0.2f as the
                // second argument.
                activity.soundEffectPlayer.getValue().play(R.raw.button, 0.2f);
                return;
        }
    }

    public SettingEventObserver(final SettingActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
