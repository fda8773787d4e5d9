/*
 * Checks the coordinator behaviors for a collapsing header and the content below it. layout()
 * builds a 1080x1920 CoordinatorLayout holding an app bar and a content view. The bar has a 200 px
 * scrolling child above a fixed child. layout() attaches the given behaviors and lays everything
 * out once. The tests then drive touch events into a header behavior, read where the content was
 * placed, and read the overlap the content behavior reports as the bar's offset changes.
 */
package ui.behavior;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import info.velreto.kanjinumbercrossword.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Running under a plain Application keeps the app's own startup out of these view-only tests, so
 * no Koin teardown is needed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BehaviorsTest {
    /** A header behavior whose drag offset is its current offset, clamped to the given bounds. */
    static final class DragBehavior extends AppBarHeaderBehavior<AppBarLayout> {
        /**
         * Reports the current offset as the drag limit.
         */
        @Override
        public int getMaxDragOffset() {
            return getCurrentOffset();
        }

        @Override
        public int clampHeaderOffset(CoordinatorLayout parent, AppBarLayout header, int offset, int minOffset, int maxOffset) {
            // Clamps the requested offset into [minOffset, maxOffset], applies it, and returns the
            // offset actually set.
            int clamped = Math.max(minOffset, Math.min(maxOffset, offset));
            setTopAndBottomOffset(clamped);
            return clamped;
        }
    }

    static final class ContentBehavior extends ScrollingViewOffsetBehavior {
        @Override
        public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
            // The content is positioned against any AppBarLayout sibling.
            return dependency instanceof AppBarLayout;
        }
    }

    /**
     * Material views check their theme when built, so the application context is wrapped in the
     * app theme.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    /** A 1080x1920 coordinator with an app bar whose 200 px first child scrolls away above a fixed part, and a content view. */
    private CoordinatorLayout layout(int fixedHeight, CoordinatorLayout.Behavior<?> barBehavior, CoordinatorLayout.Behavior<?> contentBehavior, View content) {
        CoordinatorLayout parent = new CoordinatorLayout(context);
        AppBarLayout bar = new AppBarLayout(context);
        View scrolling = new View(context);
        AppBarLayout.LayoutParams scrollingParams = new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200);
        // Only the first child scrolls away. The fixed child's flags are 0, so the bar's scroll
        // range is 200 px whatever fixedHeight is.
        scrollingParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        bar.addView(scrolling, scrollingParams);
        AppBarLayout.LayoutParams fixedParams = new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, fixedHeight);
        fixedParams.setScrollFlags(0);
        bar.addView(new View(context), fixedParams);
        CoordinatorLayout.LayoutParams barParams = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        barParams.setBehavior(barBehavior);
        parent.addView(bar, barParams);
        CoordinatorLayout.LayoutParams contentParams = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentParams.setBehavior(contentBehavior);
        parent.addView(content, contentParams);
        parent.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 1080, 1920);
        return parent;
    }

    private static MotionEvent event(int action, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and move events share this form: one pointer at x=50 and no meta state.
        return MotionEvent.obtain(now, now, action, 50, y, 0);
    }

    @Test
    public void draggingTheHeaderMovesItUpWithinItsScrollRange() {
        DragBehavior behavior = new DragBehavior();
        // fixedHeight 0 makes the bar exactly the height of the 200 px scrolling child.
        CoordinatorLayout parent = layout(0, behavior, null, new View(context));
        AppBarLayout bar = (AppBarLayout) parent.getChildAt(0);

        // A down event is not intercepted.
        assertFalse(behavior.onInterceptTouchEvent(parent, bar, event(MotionEvent.ACTION_DOWN, 150)));
        // Moving from y=150 to y=110 drags the header up by 40 px.
        assertTrue(behavior.onTouchEvent(parent, bar, event(MotionEvent.ACTION_MOVE, 110)));
        assertEquals(-40, bar.getTop());

        // A move far past the top stops at -200, the full scroll range, in both the layout and the
        // behavior's offset.
        behavior.onTouchEvent(parent, bar, event(MotionEvent.ACTION_MOVE, -500));
        assertEquals(-200, bar.getTop());
        assertEquals(-200, behavior.getCurrentOffset());
    }

    @Test
    public void theScrollingViewIsLaidOutUnderTheHeaderAndReachesTheBottomOnceItScrolls() {
        View content = new View(context);
        layout(100, null, new ContentBehavior(), content);

        // The bar is 200 + 100 = 300 px tall, so the content starts at y=300.
        assertEquals(300, content.getTop());
        // The content is 1920 + 200 - 300 = 1820 px tall. Once the 200 px scrolls away, its top
        // sits at 100 and its bottom meets the parent's 1920.
        assertEquals(1920 + 200 - 300, content.getHeight());
    }

    @Test
    public void theOverlapFollowsTheHeaderAsItCollapses() {
        AppBarLayout.Behavior barBehavior = new AppBarLayout.Behavior();
        ContentBehavior contentBehavior = new ContentBehavior();
        // With overlayTop set to 40, the content overlaps the expanded header by 40 px.
        contentBehavior.overlayTop = 40;
        View bar = layout(100, barBehavior, contentBehavior, new View(context)).getChildAt(0);
        assertEquals(40, contentBehavior.getOverlapOffset(bar));

        // At -100, half of the 200 px scroll range, the expected overlap halves to 20.
        barBehavior.setTopAndBottomOffset(-100);
        assertEquals(20, contentBehavior.getOverlapOffset(bar));
    }
}
