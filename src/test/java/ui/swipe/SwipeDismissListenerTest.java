/*
 * Checks, under Robolectric, that a SwipeDismissListener built on a SwipeDismissBehavior dismisses
 * a laid-out view. dismiss must return true, shift the view one full width in the behavior's swipe
 * direction, set its alpha to 0 and hand the view to the behavior's OnDismissListener.
 */
package ui.swipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SwipeDismissListenerTest {
    /**
     * Measures and lays the view out at exactly 100 by 40 inside a FrameLayout, so its width is
     * 100 before dismiss; the expected offsets of -100 and 100 depend on that width.
     */
    private View laidOutView() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View view = new View(RuntimeEnvironment.getApplication());
        parent.addView(view, 100, 40);
        parent.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 100, 40);
        return view;
    }

    @Test
    public void dismissMovesTheViewAFullWidthTheWayItSwipesAndHidesIt() {
        SwipeDismissBehavior<View> behavior = new SwipeDismissBehavior<>();
        behavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START);
        List<View> dismissed = new ArrayList<>();
        behavior.setListener(new SwipeDismissBehavior.OnDismissListener() {
            @Override
            public void onDismiss(View view) {
                dismissed.add(view);
            }

            @Override
            public void onDragStateChanged(int state) {
            }
        });
        View left = laidOutView();
        // The view starts at left 0, so end to start ends at 0 - 100 = -100.
        assertTrue(new SwipeDismissListener(behavior).dismiss(left, null));
        assertEquals(-100, left.getLeft());
        assertEquals(0f, left.getAlpha(), 0f);
        assertEquals(List.of(left), dismissed);

        // The same behavior is reused with only its direction changed; start to end ends at 0 +
        // 100 = 100.
        behavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END);
        View right = laidOutView();
        new SwipeDismissListener(behavior).dismiss(right, null);
        assertEquals(100, right.getLeft());
    }
}
