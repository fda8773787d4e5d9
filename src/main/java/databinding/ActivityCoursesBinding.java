/*
 * Inflates the courses screen and keeps its count text, course list, next button and banner AdView
 * as fields. Only inflate builds it, and the caller attaches root.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import info.velreto.kanjinumbercrossword.R;
import info.velreto.kanjinumbercrossword.ui.view.MyButton;
import info.velreto.kanjinumbercrossword.ui.view.MyTextView;

/** The views of activity_courses. */
public final class ActivityCoursesBinding {
    public final LinearLayout root;
    public final MyTextView coursesCountText;
    public final RecyclerView recyclerView;
    public final MyButton nextButton;
    public final AdView adView;

    private ActivityCoursesBinding(LinearLayout root) {
        this.root = root;
        coursesCountText = root.findViewById(R.id.coursesCountText);
        recyclerView = root.findViewById(R.id.recyclerView);
        nextButton = root.findViewById(R.id.nextButton);
        // A missing id leaves the field null rather than failing here, while a view of the wrong
        // class fails with ClassCastException.
        adView = root.findViewById(R.id.adView);
    }

    public static ActivityCoursesBinding inflate(LayoutInflater inflater) {
        return new ActivityCoursesBinding((LinearLayout) inflater.inflate(R.layout.activity_courses, null, false));
    }
}
