/*
 * Wraps one ViewPropertyAnimatorCompat so it can be kept as a value, as ViewUtils' map does.
 */
package viewsupport;

import androidx.core.view.ViewPropertyAnimatorCompat;

/** Holds the property animator of one view. */
public final class ViewAnimator {
    public final ViewPropertyAnimatorCompat animator;

    public ViewAnimator(ViewPropertyAnimatorCompat animator) {
        this.animator = animator;
    }
}
