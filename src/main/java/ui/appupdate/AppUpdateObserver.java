package ui.appupdate;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.s_2;

import databinding.AppUpdateBinding;

import info.velreto.kanjinumbercrossword.R;
import info.velreto.kanjinumbercrossword.ui.appupdate.AppUpdateActivity;
import info.velreto.kanjinumbercrossword.ui.top.TopActivity;

import j4.e_2;

import kotlin.Unit;

import util.DateUtils;

import sound.SoundEffectPlayer;

/**
 * One observer class serves several streams, selected by kind. Each cast below must match that
 * stream's value type, or it throws ClassCastException.
 */
public final class AppUpdateObserver implements s_2 {
    public final int kind;
    public final AppUpdateActivity activity;

    public AppUpdateObserver(AppUpdateActivity appUpdateActivity, int kind) {
        this.kind = kind;
        this.activity = appUpdateActivity;
    }

    @Override
    public final void b(Object t) {
        // Kinds 0 to 4 are mapped explicitly. Any other value plays the button sound.
        switch (this.kind) {
            case 0:
                showMessage(activity, (String)t);
                return;
            case 1:
                showButtonTitle(activity, (String)t);
                return;
            case 2:
                closeVisibility(activity, (Boolean)t);
                return;
            case 3:
                openUrl(activity, (String)t);
                return;
            case 4:
                openTopScreen(activity, (Unit)t);
                return;
            default:
                playSe(activity, (Unit)t);
        }
    }


    private static final void showMessage(AppUpdateActivity activity, String it) {
        e_2.l(activity, "this$0");
        AppUpdateBinding binding = activity.binding;
        // A null binding does not return here: e_2.v runs and is followed by throw null.
        if (binding != null) {
            AppCompatTextView textView = binding.messageText;
            textView.setText(it);
        } else {
            e_2.v("binding");
            throw null;
        }
    }

    private static final void showButtonTitle(AppUpdateActivity activity, String it) {
        e_2.l(activity, "this$0");
        AppUpdateBinding binding = activity.binding;
        if(binding != null) {
            AppCompatButton button = binding.updateButton;
            button.setText(it);
        } else {
            e_2.v("binding");
            throw null;
        }
    }

    private static final void playSe(AppUpdateActivity activity, Unit it) {
        e_2.l(activity, "this$0");
        ((SoundEffectPlayer) activity.soundPlayerLazy.getValue()).play(R.raw.button, 0.2F);
    }

    private static final void closeVisibility(AppUpdateActivity activity, Boolean it) {
        e_2.l(activity, "this$0");
        AppUpdateBinding binding = activity.binding;
        if(binding != null) {
            Button button = binding.closeButton;
            e_2.k(button, "binding.closeButton");
            e_2.k(it, "it");
            // GONE is used rather than INVISIBLE, so a hidden close button also gives up its
            // layout space.
            button.setVisibility(it ? View.VISIBLE : View.GONE);
        } else {
            e_2.v("binding");
            throw null;
        }
    }

    private static final void openUrl(AppUpdateActivity activity, String it) {
        e_2.l(activity, "this$0");
        e_2.k(it, "uriString");
        // The string is opened as a URI with ACTION_VIEW.
        DateUtils.startActivityForUri(activity, Intent.ACTION_VIEW, it);
    }

    private static final void openTopScreen(AppUpdateActivity activity, Unit it) {
        e_2.l(activity, "this$0");
        // NewTaskIntentSetter clears the task, so TopActivity starts with nothing beneath it.
        DateUtils.startActivityWithExtras(activity, TopActivity.class, NewTaskIntentSetter.INSTANCE);
    }
}
