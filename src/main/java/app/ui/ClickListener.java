/*
 * Routes a course row click to one of the owning CourseAdapter's two callbacks, passing the row's
 * QuestionItem. Kind 0 goes to onCourseClick, and every other kind goes to onLockedCourseClick.
 */
package app.ui;

import android.view.View;

import model.QuestionItem;

public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final CourseAdapter owner;
    public final QuestionItem item;

    public ClickListener(CourseAdapter courseAdapter, QuestionItem questionItem, int kind) {
        this.kind = kind;
        this.owner = courseAdapter;
        this.item = questionItem;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                this.owner.onCourseClick.invoke(this.item);
                return;
            }
            default: {
                this.owner.onLockedCourseClick.invoke(this.item);
                return;
            }
        }
    }
}
