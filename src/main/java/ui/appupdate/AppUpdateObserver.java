package ui.appupdate;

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

    public AppUpdateObserver(AppUpdateActivity appUpdateActivity, int i) {
        this.kind = i;
        this.activity = appUpdateActivity;
    }

    @Override
    public final void b(Object t) {
        // Kinds 0 to 4 are mapped explicitly. Any other value plays the button sound.
        switch (this.kind) {
            case 0:
                textView(activity, (String)t);
                return;
            case 1:
                button(activity, (String)t);
                return;
            case 2:
                closeVisibility(activity, (Boolean)t);
                return;
            case 3:
                close(activity, (String)t);
                return;
            case 4:
                finish(activity, (Unit)t);
                return;
            default:
                playSe(activity, (Unit)t);
        }
    }


    private static final void textView(AppUpdateActivity this_$this, String it) {
        e_2.l(this_$this, "this$0");
        AppUpdateBinding binding1 = this_$this.binding;
        // A null binding does not return here: e_2.v runs and is followed by throw null.
        if (binding1 != null) {
            AppCompatTextView textView = (AppCompatTextView)binding1.messageText;
            textView.setText(it);
        } else {
            e_2.v("binding");
            throw null;
        }
    }

    private static final void button(AppUpdateActivity this_$this, String it) {
        e_2.l(this_$this, "this$0");
        AppUpdateBinding binding1 = this_$this.binding;
        if(binding1 != null) {
            AppCompatButton button = (AppCompatButton)binding1.updateButton;
            button.setText(it);
        } else {
            e_2.v("binding");
            throw null;
        }
    }

    private static final void playSe(AppUpdateActivity this_$this, Unit it) {
        e_2.l(this_$this, "this$0");
        ((SoundEffectPlayer) this_$this.soundPlayerLazy.getValue()).play(R.raw.button, 0.2F);
    }

    private static final void closeVisibility(AppUpdateActivity this_$this, Boolean it) {
        e_2.l(this_$this, "this$0");
        AppUpdateBinding binding1 = this_$this.binding;
        if(binding1 != null) {
            Button button = (Button)binding1.closeButton;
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

    private static final void close(AppUpdateActivity this_$this, String it) {
        e_2.l(this_$this, "this$0");
        e_2.k(it, "uriString");
        // The string is opened as a URI with ACTION_VIEW.
        DateUtils.startActivityForUri(this_$this, "android.intent.action.VIEW", it);
    }

    private static final void finish(AppUpdateActivity this_$this, Unit it) {
        e_2.l(this_$this, "this$0");
        // NewTaskIntentSetter clears the task, so TopActivity starts with nothing beneath it.
        DateUtils.startActivityWithExtras(this_$this, TopActivity.class, NewTaskIntentSetter.INSTANCE);
    }
}
