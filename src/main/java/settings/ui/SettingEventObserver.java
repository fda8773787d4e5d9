package settings.ui;

import util.DateUtils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import device.DeviceManager;

import info.velreto.kanjinumbercrossword.R;
import info.velreto.kanjinumbercrossword.ui.setting.SettingActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import sound.SoundEffectPlayer;

/**
 * One observer class serves several SettingActivity streams. Kind picks the branch and fixes the
 * value's type: a List of SettingItem for 0, Unit for every other kind.
 */
public final class SettingEventObserver implements Observer {
    public final int kind;
    public final SettingActivity activity;

    @Override
    public final void onChanged(final Object it) {
        switch (this.kind) {
            case 0:
                final SettingActivity activity = this.activity;
                final List<SettingItem> list = (List) it;
                final SettingAdapter adapter = activity.recyclerAdapter;
                // The copy keeps later changes to the emitted list from reaching the adapter
                // between notifications.
                adapter.items = new ArrayList<>(list);
                final RecyclerView.Adapter adapter2 = activity.recyclerAdapter;
                // This is a whole-list refresh with no diffing, so every row rebinds.
                adapter2.notifyDataSetChanged();
                return;
            case 1:
                final SettingActivity activity2 = this.activity;
                final Unit unit = (Unit) it;
                final AlertDialog.Builder builder = new AlertDialog.Builder(activity2);
                builder.setTitle(activity2.getString(R.string.setting_data_clear_dialog_title));
                builder.setMessage(activity2.getString(R.string.setting_data_clear_dialog_message));
                // Both buttons use SettingDialogListener: kind 0 clears data, and kind 1 only
                // dismisses.
                builder.setPositiveButton(activity2.getString(R.string.setting_data_clear_dialog_positive_button), new SettingDialogListener(activity2, 0));
                builder.setNegativeButton(activity2.getString(R.string.setting_data_clear_dialog_negative_button), new SettingDialogListener(activity2, 1));
                // Back or an outside tap closes the dialog without calling either listener, so no
                // data is cleared.
                builder.setCancelable(true);
                builder.create().show();
                return;
            case 2:
                final Activity activity3 = this.activity;
                final Unit unit2 = (Unit) it;
                final String string = activity3.getString(R.string.market_uri);
                DateUtils.startActivityForUri(activity3, "android.intent.action.VIEW", string);
                return;
            case 3:
                final SettingActivity activity4 = this.activity;
                final Unit unit3 = (Unit) it;
                final String description = ((DeviceManager) activity4.deviceManager.getValue()).describe();
                final String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
                final String model = Build.MODEL;
                final Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra("android.intent.extra.EMAIL", new String[] { "support@developer.example" });
                intent.putExtra("android.intent.extra.SUBJECT", activity4.getString(R.string.setting_report_bug_mail_subject));
                // The format arguments go in this order: description, SDK level, model. The body
                // string must take three arguments in that order.
                intent.putExtra("android.intent.extra.TEXT", activity4.getString(R.string.setting_report_bug_mail_body, new Object[] { description, sdkVersion, model }));
                // When no app handles mailto, the same three values are sent through the web
                // form's query string instead.
                if (intent.resolveActivity(activity4.getPackageManager()) == null) {
                    DateUtils.startActivityForUri(activity4, "android.intent.action.VIEW", "https://docs.google.com/forms/d/e/YOUR_FORM_ID/viewform?usp=pp_url&entry.2022858100=%E3%82%A2%E3%83%97%E3%83%AA%E3%83%90%E3%83%BC%E3%82%B8%E3%83%A7%E3%83%B3:+" + description + "%0AOS%E3%83%90%E3%83%BC%E3%82%B8%E3%83%A7%E3%83%B3:+" + sdkVersion + "%0A%E3%83%A2%E3%83%87%E3%83%AB:+" + model);
                    return;
                }
                activity4.startActivity(intent);
                return;
            case 4:
                final Activity activity5 = this.activity;
                final Unit unit4 = (Unit) it;
                final Intent intent2 = new Intent();
                intent2.setAction("android.intent.action.SEND");
                intent2.putExtra("android.intent.extra.TEXT", activity5.getString(R.string.setting_recommend_app_body));
                intent2.setType("text/plain");
                // A null chooser title leaves the system default heading.
                activity5.startActivity(Intent.createChooser(intent2, (CharSequence) null));
                return;
            case 5:
                final SettingActivity activity6 = this.activity;
                final Unit unit5 = (Unit) it;
                DateUtils.startActivityForUri(activity6, "android.intent.action.VIEW", "https://developer.example/privacy/");
                return;
            default:
                final SettingActivity activity7 = this.activity;
                final Unit unit6 = (Unit) it;
                // Any kind above 5 plays the button sound effect.
                ((SoundEffectPlayer) activity7.soundEffectPlayer.getValue()).play(R.raw.button, 0.2f);
                return;
        }
    }

    public SettingEventObserver(final SettingActivity activity, final int kind) {
        this.kind = kind;
        // Every kind stores the activity the same way.
        switch (kind) {
            default:
                this.activity = activity;
        }
    }
}
