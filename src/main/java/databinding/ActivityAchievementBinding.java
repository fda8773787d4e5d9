/*
 * Bundles the achievement screen's root, banner wrapper, count text, header and trophy list in one
 * object. It looks nothing up; the caller supplies every view.
 */
package databinding;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import info.velreto.kanjinumbercrossword.ui.view.MyTextView;

/** The views of activity_achievement. */
public final class ActivityAchievementBinding {
    public final ConstraintLayout root;
    public final LinearLayout adBannerWrapper;
    public final MyTextView count;
    public final ConstraintLayout header;
    public final RecyclerView recyclerView;

    /**
     * Fields take the arguments as given, nulls included; nothing checks that the views belong to
     * one layout.
     */
    public ActivityAchievementBinding(ConstraintLayout root, LinearLayout adBannerWrapper, MyTextView count, ConstraintLayout header, RecyclerView recyclerView) {
        this.root = root;
        this.adBannerWrapper = adBannerWrapper;
        this.count = count;
        this.header = header;
        this.recyclerView = recyclerView;
    }
}
