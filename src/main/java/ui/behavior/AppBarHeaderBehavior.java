/*
 * Lets the user drag an AppBarLayout header directly and fling it. onInterceptTouchEvent takes
 * over a gesture on a down inside the child while the scroll target is at its top, or on a move
 * beyond touch slop while dragging. onTouchEvent then moves the header by each vertical delta
 * through scrollByOffset. On release it flings an OverScroller and steps it one animation frame at
 * a time with FlingRunnable until onFlingFinished. The pointer id, last Y, velocity tracker,
 * scroller and pending runnable are shared state across these calls, and subclasses supply
 * getMaxDragOffset and clampHeaderOffset.
 */
package ui.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.ref.WeakReference;

public abstract class AppBarHeaderBehavior<V extends View> extends HeaderBehavior<V> {
    /**
     * -1 means no pointer is being tracked; it is reset on down, up and cancel.
     */
    public int activePointerId = -1;
    /**
     * -1 until the first intercept call, which reads the scaled slop from ViewConfiguration.
     */
    public int touchSlop = -1;
    public VelocityTracker velocityTracker;
    public boolean isDragging;
    public int lastTouchY;
    public OverScroller scroller;
    public Runnable flingRunnable;


    public AppBarHeaderBehavior() {
    }

    public AppBarHeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent ev) {
        // Filled lazily because a Context is only available from the parent during touch handling.
        if (this.touchSlop < 0) {
            this.touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }

        // Action 2 is MOVE. It is intercepted only once the finger has moved more than the slop
        // from lastTouchY: with slop 8, lastTouchY 100 and y 110, the difference 10 exceeds 8, so
        // lastTouchY becomes 110 and true is returned.
        if (ev.getActionMasked() == 2 && this.isDragging) {
            if (this.activePointerId == -1) {
                return false;
            }

            int pointerIndex = ev.findPointerIndex(this.activePointerId);
            if (pointerIndex == -1) {
                return false;
            }

            int y = (int) ev.getY(pointerIndex);
            int yDiff = Math.abs(y - this.lastTouchY);
            if (yDiff > this.touchSlop) {
                this.lastTouchY = y;
                return true;
            }
        }

        // Action 0 is DOWN, and isDragging is worked out again from scratch on every down.
        if (ev.getActionMasked() == 0) {
            this.activePointerId = -1;
            int initialX = (int) ev.getX();
            int initialY = (int) ev.getY();
            // The scrolling target, when one is known, decides whether the header may be dragged.
            WeakReference<View> scrollTargetRef = this.lastNestedScrollingChildRef;
            boolean canDragAppBar;

            // The app bar can only be dragged while the scrolling target is at its top.
            if (scrollTargetRef != null) {
                View scrollTarget = (View) scrollTargetRef.get();
                canDragAppBar = scrollTarget != null && scrollTarget.isShown() && !scrollTarget.canScrollVertically(-1);
            } else {
                // With no scroll target recorded, nothing blocks dragging the header.
                canDragAppBar = true;
            }

            // Both conditions must hold: the scroll target is at its top, and parent.isPointInChildBounds accepts the
            // down point.
            this.isDragging = canDragAppBar && parent.isPointInChildBounds(child, initialX, initialY);

            if (this.isDragging) {
                this.lastTouchY = initialY;
                // At a DOWN the only pointer sits at index 0.
                this.activePointerId = ev.getPointerId(0);
                if (this.velocityTracker == null) {
                    this.velocityTracker = VelocityTracker.obtain();
                }

                // A fling still running is stopped, and the gesture is intercepted at once so the
                // finger catches the moving header.
                if (this.scroller != null && !this.scroller.isFinished()) {
                    this.scroller.abortAnimation();
                    return true;
                }
            }
        }

        // The tracker sees every event passed through here, so it has the full history when the
        // release computes velocity.
        if (this.velocityTracker != null) {
            this.velocityTracker.addMovement(ev);
        }

        return false;
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent ev) {
        boolean handled = false;
        int action = ev.getActionMasked();

        switch(action) {
            // Action 1 is UP, which turns the drag into a fling when a tracker exists.
            case 1:
                if (this.velocityTracker != null) {
                    this.velocityTracker.addMovement(ev);
                    // 1000 gives the velocity in pixels per second.
                    this.velocityTracker.computeCurrentVelocity(1000);
                    float initialVelocity = this.velocityTracker.getYVelocity(this.activePointerId);
                    AppBarLayout appBarLayout = (AppBarLayout) child;
                    // The fling is bounded between minus the total scroll range and 0. With a
                    // range of 300, the header ends somewhere in [-300, 0].
                    int maxFlingOffset = -appBarLayout.getTotalScrollRange();
                    Runnable flingRunnable = this.flingRunnable;
                    // A pending fling step is removed first, so two runnables never move the
                    // header at once.
                    if (flingRunnable != null) {
                        child.removeCallbacks(flingRunnable);
                        this.flingRunnable = null;
                    }

                    if (this.scroller == null) {
                        this.scroller = new OverScroller(child.getContext());
                    }

                    this.scroller.fling(

                            0,
                            this.getCurrentOffset(),
                            0,
                            Math.round(initialVelocity),
                            0,
                            0,

                            maxFlingOffset,

                            0);
                    // True means the fling still has motion left, so stepping continues next
                    // frame; otherwise the header is settled at once.
                    if (this.scroller.computeScrollOffset()) {
                        this.flingRunnable = new AppBarHeaderBehavior.FlingRunnable(parent, child);
                        child.postOnAnimation(this.flingRunnable);
                    } else {
                        this.onFlingFinished(parent, child);
                    }

                    handled = true;
                }

                // The drag ends whether or not a fling started, and the tracker is recycled and
                // dropped.
                this.isDragging = false;
                this.activePointerId = -1;
                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                }
                break;
            case 2:
                // With activePointerId at -1 the index is -1 as well, so a stray move after reset
                // is ignored.
                int activePointerIndex = ev.findPointerIndex(this.activePointerId);
                if (activePointerIndex == -1) {
                    return false;
                }

                int y = (int) ev.getY(activePointerIndex);

                // dy is positive when the finger moves up. With lastTouchY 200 and y 180, dy is
                // 20, and the header is asked for getMaxDragOffset() - 20, bounded between minus
                // the appBarRange result and 0.
                int dy = this.lastTouchY - y;
                this.lastTouchY = y;

                this.scrollByOffset(parent, child, dy, -appBarRange((AppBarLayout) child, "getDownNestedScrollRange"), 0);
                break;
            // Action 3 is CANCEL: the same reset as UP, but without a fling.
            case 3:
                this.isDragging = false;
                this.activePointerId = -1;
                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                }
                break;
            case 4:
            case 5:
            default:
                break;
            case 6:
                // The primary pointer went up; continue with the other one.
                int newPointerIndex = ev.getActionIndex() == 0 ? 1 : 0;
                this.activePointerId = ev.getPointerId(newPointerIndex);

                // Adding 0.5 before the int cast rounds the coordinate to the nearest pixel.
                this.lastTouchY = (int)(ev.getY(newPointerIndex) + 0.5F);
        }

        if (this.velocityTracker != null) {
            this.velocityTracker.addMovement(ev);
        }

        // The event counts as consumed while dragging, or when a release started or settled a
        // fling.
        return this.isDragging || handled;
    }

    public abstract int getMaxDragOffset();

    public final int scrollByOffset(CoordinatorLayout coordinatorLayout, V header, int dy, int minOffset, int maxOffset) {
        // The new offset is getMaxDragOffset() minus dy, and whatever clampHeaderOffset returns is
        // passed back to the caller.
        return this.clampHeaderOffset(coordinatorLayout, header, getMaxDragOffset() - dy, minOffset, maxOffset);
    }

    public int scrollToOffset(CoordinatorLayout parent, V header, int offset) {
        // The full int range means only bounds inside clampHeaderOffset limit the offset; fling
        // positions are already kept in range by the scroller.
        return this.clampHeaderOffset(parent, header, offset, -2147483648, 2147483647);
    }

    public abstract int clampHeaderOffset(CoordinatorLayout parent, V header, int offset, int minOffset, int maxOffset);

    /**
     * An inner class, so every frame reads the behavior's current scroller instead of a copy taken
     * at post time.
     */
    public class FlingRunnable implements Runnable {
        public final CoordinatorLayout parent;
        public final V child;

        public FlingRunnable(CoordinatorLayout parent, V child) {
            this.parent = parent;
            this.child = child;
        }

        @Override
        public void run() {
            // If the scroller has been dropped, the runnable ends without reposting.
            if (this.child != null && AppBarHeaderBehavior.this.scroller != null) {
                if (AppBarHeaderBehavior.this.scroller.computeScrollOffset()) {
                    AppBarHeaderBehavior.this.scrollToOffset(this.parent, this.child, AppBarHeaderBehavior.this.scroller.getCurrY());
                    // The runnable reposts itself for the next animation frame until
                    // computeScrollOffset reports that the fling is done.
                    this.child.postOnAnimation(this);
                } else {
                    // Fling finished: settle the app bar and refresh its lifted state.
                    AppBarHeaderBehavior.this.onFlingFinished(this.parent, this.child);
                }
            }

        }
    }
}
