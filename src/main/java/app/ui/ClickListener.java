package app.ui;

import android.view.View;

import model.AchievementItem;

public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final CourseAdapter owner;
    public final AchievementItem item;

    /**
     * The kind comes last in the constructor. 0 routes clicks to the unlocked listener and any
     * other value to the locked one.
     */
    public ClickListener(CourseAdapter courseAdapter, AchievementItem achievementItem, int i) {
        this.kind = i;
        this.owner = courseAdapter;
        this.item = achievementItem;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                CourseAdapter courseAdapter = this.owner;
                AchievementItem achievementItem = this.item;
                courseAdapter.onCourseClick.invoke(achievementItem);
                return;
            }
            // Every kind other than 0 is treated as locked.
            default: {
                CourseAdapter courseAdapter = this.owner;
                AchievementItem achievementItem = this.item;
                courseAdapter.onLockedCourseClick.invoke(achievementItem);
                return;
            }
        }
    }
}
