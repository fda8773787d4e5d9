/*
 * One Observer class drives the app update screen, and kind selects what it does with each value.
 * Kinds 0 and 1 set the message text and the update button title. Kind 2 shows or hides the close
 * button, kind 3 opens a URI with ACTION_VIEW, and kind 4 starts TopActivity. Any other kind plays
 * the button sound. Each instance must observe LiveData whose value type matches the cast its kind
 * uses, and every binding-based action throws if the activity's binding has not been set.
 */
package ui.appupdate;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import databinding.AppUpdateBinding;

import info.velreto.kanjinumbercrossword.R;
import info.velreto.kanjinumbercrossword.ui.appupdate.AppUpdateActivity;
import info.velreto.kanjinumbercrossword.ui.top.TopActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import util.DateUtils;

import sound.SoundEffectPlayer;

public final class AppUpdateObserver implements Observer<Object> {
    public final int kind;
    public final AppUpdateActivity activity;

    public AppUpdateObserver(AppUpdateActivity appUpdateActivity, int kind) {
        this.kind = kind;
        this.activity = appUpdateActivity;
    }

    @Override
    public final void onChanged(Object t) {
        // The cast in each case depends on kind, so attaching an instance to LiveData of another
        // value type throws ClassCastException here.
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
                // This branch covers kind 5 and every other unlisted value. The value is still
                // cast to Unit, although playSe does not use it.
                playSe(activity, (Unit)t);
        }
    }


    private static final void showMessage(AppUpdateActivity activity, String it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AppUpdateBinding binding = activity.binding;
        // A null binding does not return here: the throw helper runs and is followed by throw null.
        if (binding != null) {
            AppCompatTextView textView = binding.messageText;
            textView.setText(it);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    private static final void showButtonTitle(AppUpdateActivity activity, String it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AppUpdateBinding binding = activity.binding;
        if(binding != null) {
            AppCompatButton button = binding.updateButton;
            button.setText(it);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    private static final void playSe(AppUpdateActivity activity, Unit it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ((SoundEffectPlayer) activity.soundPlayerLazy.getValue()).play(R.raw.button, 0.2F);
    }

    private static final void closeVisibility(AppUpdateActivity activity, Boolean it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AppUpdateBinding binding = activity.binding;
        if(binding != null) {
            Button button = binding.closeButton;
            Intrinsics.checkNotNullExpressionValue(button, "binding.closeButton");
            // A null Boolean fails this check before it is unboxed in the ternary below.
            Intrinsics.checkNotNullExpressionValue(it, "it");
            // GONE is used when the value is false, so the hidden button takes no layout space.
            button.setVisibility(it ? View.VISIBLE : View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    private static final void openUrl(AppUpdateActivity activity, String it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "uriString");
        // The string from the observed LiveData is handed over as the URI, together with
        // ACTION_VIEW as the intent action.
        DateUtils.startActivityForUri(activity, Intent.ACTION_VIEW, it);
    }

    private static final void openTopScreen(AppUpdateActivity activity, Unit it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // NewTaskIntentSetter is handed over as the intent configurer. It sets NEW_TASK and
        // CLEAR_TASK, which make the top screen start in a fresh task that replaces the current
        // one.
        DateUtils.startActivityWithExtras(activity, TopActivity.class, NewTaskIntentSetter.INSTANCE);
    }
}
