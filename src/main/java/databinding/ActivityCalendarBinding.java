/*
 * Inflates the calendar screen and holds its month buttons, header and date texts, day grid,
 * submit button, and a binding for the embedded tutorial dialog. The constructor is private, so
 * inflate is the only way to create one, and the caller must attach root.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.joanzapata.iconify.widget.IconButton;

import info.velreto.kanjinumbercrossword.R;
import info.velreto.kanjinumbercrossword.ui.view.MyTextView;

import viewbinding.TutorialDialogBinding;

/** The views of activity_calendar. */
public final class ActivityCalendarBinding {
    public final FrameLayout root;
    public final IconButton previousMonthButton;
    public final MyTextView headerText;
    public final IconButton nextMonthButton;
    public final TextView dateText;
    public final RecyclerView recyclerView;
    public final Button submitButton;
    public final TutorialDialogBinding tutorialDialog;

    private ActivityCalendarBinding(FrameLayout root) {
        this.root = root;
        previousMonthButton = root.findViewById(R.id.previousMonthButton);
        headerText = root.findViewById(R.id.headerText);
        nextMonthButton = root.findViewById(R.id.nextMonthButton);
        dateText = root.findViewById(R.id.dateText);
        recyclerView = root.findViewById(R.id.recyclerView);
        submitButton = root.findViewById(R.id.submitButton);
        // The tutorial dialog's root must be a LinearLayout, or this cast throws
        // ClassCastException before TutorialDialogBinding is made.
        tutorialDialog = new TutorialDialogBinding((LinearLayout) root.findViewById(R.id.tutorialDialog));
    }

    public static ActivityCalendarBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not applied until the root is
        // attached.
        return new ActivityCalendarBinding((FrameLayout) inflater.inflate(R.layout.activity_calendar, null, false));
    }
}
