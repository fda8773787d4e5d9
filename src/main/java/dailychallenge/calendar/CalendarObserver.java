/*
 * Routes value changes from the calendar view model to CalendarActivity's views. The kind code
 * fixed at construction decides both how the incoming value is cast and which view gets it. Kinds
 * 0, 3 and 4 take a Boolean and show or hide the tutorial dialog, the previous-month button and
 * the next-month button. Kinds 1, 2 and 5 take a String for the header, the date label and the
 * submit button. Kind 6 takes the list of days and kind 7 the selected Date for the adapter. Any
 * other kind treats the value as a Date and opens QuestionActivity for it.
 */
package dailychallenge.calendar;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.joanzapata.iconify.widget.IconButton;

import info.velreto.kanjinumbercrossword.R;
import info.velreto.kanjinumbercrossword.ui.calendar.CalendarActivity;
import info.velreto.kanjinumbercrossword.ui.question.QuestionActivity;
import info.velreto.kanjinumbercrossword.ui.view.MyTextView;

import app.ui.CalendarAdapter;

import extras.IntentExtras;

import kotlin.jvm.internal.Intrinsics;

import sound.SoundEffectPlayer;

import java.util.Date;
import java.util.List;

public final class CalendarObserver implements Observer {

    /**
     * Picks the switch branch. An unknown code lands in the default branch, which starts a new
     * activity, so each code must match the LiveData it is registered on.
     */
    public final int kind;
    public final CalendarActivity activity;

    public CalendarObserver(CalendarActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object object) {
        switch (kind) {
            case 0: {
                CalendarActivity activity = this.activity;
                // A value of the wrong type for this kind fails here with a ClassCastException.
                Boolean visible = (Boolean) object;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                databinding.ActivityCalendarBinding binding
                        = activity.binding;
                // The binding must be assigned before any change arrives. Otherwise this call
                // throws UninitializedPropertyAccessException, and the throw null after it is
                // never reached.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View root = (LinearLayout) ((viewbinding.TutorialDialogBinding) binding.tutorialDialog).root;
                Intrinsics.checkNotNullExpressionValue(root, "binding.tutorialDialog.root");
                // A null Boolean fails here, before any visibility is changed.
                Intrinsics.checkNotNullExpressionValue(visible, "it");
                // GONE, so the hidden dialog takes no layout space.
                root.setVisibility(!visible.booleanValue() ? View.GONE : View.VISIBLE);
                return;
            }
            case 1: {
                CalendarActivity activity = this.activity;
                String text = (String) object;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                databinding.ActivityCalendarBinding binding
                        = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MyTextView) binding.headerText).setText(text);
                return;
            }
            case 2: {
                CalendarActivity activity = this.activity;
                String text = (String) object;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                databinding.ActivityCalendarBinding binding
                        = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.dateText.setText(text);
                return;
            }
            case 3: {
                CalendarActivity activity = this.activity;
                Boolean visible = (Boolean) object;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                databinding.ActivityCalendarBinding binding
                        = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View previousButton = (IconButton) binding.previousMonthButton;
                Intrinsics.checkNotNullExpressionValue(previousButton, "binding.previousMonthButton");
                Intrinsics.checkNotNullExpressionValue(visible, "it");
                // GONE rather than INVISIBLE, so a hidden arrow gives up its space in the header
                // row.
                previousButton.setVisibility(!visible.booleanValue() ? View.GONE : View.VISIBLE);
                return;
            }
            case 4: {
                CalendarActivity activity = this.activity;
                Boolean visible = (Boolean) object;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                databinding.ActivityCalendarBinding binding
                        = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View nextButton = (IconButton) binding.nextMonthButton;
                Intrinsics.checkNotNullExpressionValue(nextButton, "binding.nextMonthButton");
                Intrinsics.checkNotNullExpressionValue(visible, "it");
                nextButton.setVisibility(!visible.booleanValue() ? View.GONE : View.VISIBLE);
                return;
            }
            case 5: {
                CalendarActivity activity = this.activity;
                String text = (String) object;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                databinding.ActivityCalendarBinding binding
                        = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The submit label comes from a format string resource, with the incoming text as
                // its argument.
                binding.submitButton.setText(activity.getString(R.string.calendar_submit_button, text));
                return;
            }
            case 6: {
                CalendarActivity activity = this.activity;
                List list = (List) object;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                CalendarAdapter adapter = activity.calendarAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("calendarAdapter");
                    throw null;
                }
                Intrinsics.checkNotNullExpressionValue(list, "it");
                // The whole day list is replaced at once. That is why the adapter is told that
                // everything changed, not which items did.
                adapter.days = list;
                // The adapter field is read and checked a second time, with the same failure if it
                // is unset.
                RecyclerView.Adapter recyclerAdapter = activity.calendarAdapter;
                if (recyclerAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("calendarAdapter");
                    throw null;
                }
                recyclerAdapter.notifyDataSetChanged();
                return;
            }
            case 7: {
                CalendarActivity activity = this.activity;
                Date date = (Date) object;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                CalendarAdapter adapter = activity.calendarAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("calendarAdapter");
                    throw null;
                }
                adapter.selectedDate = date;
                // A full refresh redraws both the previously selected day and the newly selected
                // one.
                adapter.notifyDataSetChanged();
                return;
            }
            default: {
                CalendarActivity activity = this.activity;
                Date date = (Date) object;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getSoundPlayer().play(R.raw.button, 0.2F);
                activity.getSoundPlayer().stop();
                Intent intent = new Intent(activity, QuestionActivity.class);
                // Marks the launch as a daily challenge, passing the DailyChallengeProperty
                // reference together with true.
                IntentExtras.putBoolean(intent, DailyChallengeProperty.INSTANCE, true);
                QuestionDateProperty dateProperty = QuestionDateProperty.INSTANCE;
                Intrinsics.checkNotNullExpressionValue(date, "date");
                // A Date is Serializable, so this uses the Serializable overload of putExtra,
                // under the extra name "date".
                Intrinsics.checkNotNullExpressionValue(intent.putExtra("date", date), "putExtra(property.name, value)");
                activity.startActivity(intent);
                return;
            }
        }
    }
}
