/*
 * Holds a weak-keyed map of animators, whose entries drop out once their view is otherwise
 * unreachable, and passes horizontal offsets straight to ViewCompat.
 */
package viewsupport;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

/** View helpers that the tree calls through this name. */
public final class ViewUtils {
    /** Running animators, per view. */
    public static final WeakHashMap<View, ViewAnimator> animators = new WeakHashMap<>();

    private ViewUtils() {
    }

    public static void offsetLeftAndRight(View view, int offset) {
        ViewCompat.offsetLeftAndRight(view, offset);
    }
}
