/*
 * Places a CoordinatorLayout child in two steps: layoutChild lays it out as usual, then the stored
 * offset pushes it down from that laid-out top. onLayoutChild reapplies the offset on every pass,
 * so a relayout never loses the child's position. setTopAndBottomOffset changes the offset between
 * passes. appBarRange reads a non-public AppBarLayout range by reflection.
 */
package ui.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

/**
 * Keeps a child where its parent laid it out, moved down by a vertical offset that survives each
 * new layout. Subclasses lay the child out themselves in layoutChild.
 */
public abstract class HeaderBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    /** The view that scrolls under the header; while it is not at its top, the header can't be dragged. */
    public WeakReference<View> lastNestedScrollingChildRef;
    private V view;
    private int layoutTop;
    private int offset;

    public HeaderBehavior() {
    }

    public HeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        layoutChild(parent, child, layoutDirection);
        view = child;
        // Recorded before the offset is applied, so layoutTop is always the un-offset top that
        // setTopAndBottomOffset measures from.
        layoutTop = child.getTop();
        ViewCompat.offsetTopAndBottom(child, offset);
        // Returning true tells CoordinatorLayout that the behavior did the layout itself.
        return true;
    }

    protected void layoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
    }

    /** Moves the child to offset below its laid-out top; true when it moved. */
    public boolean setTopAndBottomOffset(int offset) {
        if (this.offset == offset) {
            return false;
        }
        this.offset = offset;
        // Before the first layout view is null; the offset is only stored here and gets applied by
        // the next onLayoutChild.
        if (view != null) {
            // Moves by the gap between the wanted and the current offset: with layoutTop 100, top
            // 130 and a new offset of 50, it moves 20, to 150.
            ViewCompat.offsetTopAndBottom(view, offset - (view.getTop() - layoutTop));
        }
        return true;
    }

    public int getCurrentOffset() {
        return offset;
    }

    /** Called once a fling has come to rest. */
    protected void onFlingFinished(CoordinatorLayout parent, V child) {
    }

    /** One of AppBarLayout's scroll ranges that it keeps to its own package, by method name. */
    protected static int appBarRange(AppBarLayout appBarLayout, String rangeMethod) {
        try {
            Method method = AppBarLayout.class.getDeclaredMethod(rangeMethod);
            method.setAccessible(true);
            return (Integer) method.invoke(appBarLayout);
        } catch (ReflectiveOperationException e) {
            // Any reflective failure, such as the method being absent, falls back to the total
            // scroll range.
            return appBarLayout.getTotalScrollRange();
        }
    }
}
