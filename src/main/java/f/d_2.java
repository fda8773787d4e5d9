/*
 * Searches the children of a view group in order and hands each subtree's search to findViewById.
 */
package f;

import android.view.View;
import android.view.ViewGroup;

public final class d_2 {
    private d_2() {
    }

    /** The first view under rootView, rootView excluded, with the given id; null when there is none. */
    public static View d(View rootView, int id) {
        // A plain View has no children, so nothing can match.
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            // findViewById checks the child itself before its descendants, so the first child
            // subtree that holds the id wins.
            View child = group.getChildAt(i).findViewById(id);
            if (child != null) {
                return child;
            }
        }
        return null;
    }
}
