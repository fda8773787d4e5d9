package ui.swipe;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.lang.reflect.Field;
import java.util.WeakHashMap;

import viewsupport.ViewAnimator;
import viewsupport.ViewUtils;

import accessibility.ViewCommand;

/**
 * Accessibility dismiss action. It moves the view one full width sideways and makes it fully
 * transparent, ending as a finished swipe would.
 */
public class SwipeDismissListener implements ViewCommand {
    public final SwipeDismissBehavior behavior;

    public SwipeDismissListener(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public boolean dismiss(View view, ViewCommand.Arguments arguments) {
        // Returns false when the behavior refuses this view, so the action reports it was not
        // handled.
        if (behavior.canSwipeDismissView(view)) {
            // This view can be swiped away, so move it off screen and hide it
            boolean dismissToLeft = isDismissToLeft(view);
            ViewUtils.offsetLeftAndRight(view, dismissToLeft ? -view.getWidth() : view.getWidth());
            view.setAlpha(0f);

            // The owner hears of it as of a finished swipe.
            if (behavior.getListener() != null) {
                behavior.getListener().onDismiss(view);
            }
            return true;
        }
        return false;
    }

    /**
     * True when the swipe direction points left on screen: start-to-end in RTL, or end-to-start in
     * LTR.
     */
    private boolean isDismissToLeft(View view) {
        WeakHashMap<View, ViewAnimator> animators = ViewUtils.animators;
        final boolean rtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        return swipeDirection() == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END && rtl
                || swipeDirection() == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START && !rtl;
    }

    /** The direction set on the behavior, which keeps it to its own package. */
    private int swipeDirection() {
        try {
            Field field = SwipeDismissBehavior.class.getDeclaredField("swipeDirection");
            field.setAccessible(true);
            return field.getInt(behavior);
        } catch (ReflectiveOperationException e) {
            return SwipeDismissBehavior.SWIPE_DIRECTION_ANY;
        }
    }
}
