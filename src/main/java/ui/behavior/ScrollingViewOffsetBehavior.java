/*
 * Lays out a scrolling view below the first AppBarLayout it depends on. onMeasureChild gives a
 * MATCH_PARENT or WRAP_CONTENT child the height left once the header is fully collapsed.
 * layoutChild places the child under the header's bottom edge using its gravity, margins and
 * horizontal insets. It then shifts the child up by getOverlapOffset, which shrinks from
 * overlayTop toward 0 as the header collapses. childOffset keeps the gap between the header bottom
 * and the child top for later reads.
 */
package ui.behavior;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import androidx.core.math.MathUtils;
import androidx.core.view.WindowInsetsCompat;

public abstract class ScrollingViewOffsetBehavior extends HeaderBehavior<View> {
    public final Rect tempRect = new Rect();
    public final Rect outRect = new Rect();
    public int overlayTop;
    public int childOffset = 0;

    public ScrollingViewOffsetBehavior() {
    }

    public ScrollingViewOffsetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        int childLpHeight = child.getLayoutParams().height;
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT. Fixed heights return false and keep
        // CoordinatorLayout's default measuring.
        if (childLpHeight == -1 || childLpHeight == -2) {
            List<View> dependencies = parent.getDependencies(child);
            AppBarLayout header = findFirstDependency(dependencies);
            if (header != null) {
                int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
                if (availableHeight > 0) {
                    // A header that fits system windows draws under the bars, so the inset heights
                    // are added back to the available height.
                    if (header.getFitsSystemWindows()) {
                        WindowInsetsCompat parentInsets = parent.getLastWindowInsets();
                        if (parentInsets != null) {
                            availableHeight += parentInsets.getSystemWindowInsetTop() + parentInsets.getSystemWindowInsetBottom();
                        }
                    }
                } else {
                    // A zero size in the spec falls back to the parent's current height.
                    availableHeight = parent.getHeight();
                }

                // With 1000 available, a header 300 tall and a scroll range of 200, the child gets
                // 1000 + 200 - 300 = 900. That is the space under the header once it has collapsed
                // to 100.
                int height = availableHeight + header.getTotalScrollRange() - header.getMeasuredHeight();
                // MATCH_PARENT measures at EXACTLY that height, and WRAP_CONTENT at most that
                // height.
                int heightMeasureSpec = childLpHeight == -1 ? View.MeasureSpec.makeMeasureSpec(height, 1073741824) : View.MeasureSpec.makeMeasureSpec(height, -2147483648);
                parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed, heightMeasureSpec, heightUsed);
                return true;
            }
        }

        return false;
    }

    @Override
    public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        List<View> dependencies = parent.getDependencies(child);
        View header = findFirstDependency(dependencies);
        if (header != null) {
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            Rect available = this.tempRect;
            // The area starts at the header's bottom. Its bottom edge also moves down by the
            // header's bottom, so the child can extend past the parent by that amount.
            available.set(
                    parent.getPaddingLeft() + lp.leftMargin,
                    header.getBottom() + lp.topMargin,
                    parent.getWidth() - parent.getPaddingRight() - lp.rightMargin,
                    parent.getHeight() + header.getBottom() - parent.getPaddingBottom() - lp.bottomMargin);
            WindowInsetsCompat parentInsets = parent.getLastWindowInsets();
            // Horizontal insets are removed only when the parent applies system window insets and
            // the child does not handle them itself.
            if (parentInsets != null
                    && parent.getFitsSystemWindows()
                    && !child.getFitsSystemWindows()) {
                available.left += parentInsets.getSystemWindowInsetLeft();
                available.right -= parentInsets.getSystemWindowInsetRight();
            }

            Rect out = this.outRect;
            int absoluteGravity;

            if (lp.gravity == 0) {
                // 8388659 is Gravity.TOP | Gravity.START, the gravity used when none is set.
                absoluteGravity = 8388659;
            } else {
                absoluteGravity = lp.gravity;
            }

            Gravity.apply(
                    absoluteGravity,
                    child.getMeasuredWidth(),
                    child.getMeasuredHeight(),
                    available,
                    out,
                    layoutDirection);
            int overlap = this.getOverlapOffset(header);
            // The child is shifted up by the overlap while keeping the size that gravity gave it.
            child.layout(out.left, out.top - overlap, out.right, out.bottom - overlap);
            // Recorded before the overlap shift, so it reflects only the margin and gravity gap
            // below the header.
            this.childOffset = out.top - header.getBottom();
        } else {
            parent.onLayoutChild(child, layoutDirection);
            // Without an AppBarLayout dependency the child is laid out normally, with no gap
            // recorded.
            this.childOffset = 0;
        }

    }

    public final int getOverlapOffset(View header) {
        int currentOverlapOffset = this.overlayTop;

        // An overlayTop of 0 means no overlap, and any header that is not an AppBarLayout also
        // yields 0 because the ratio stays 0.
        if (currentOverlapOffset != 0) {
            float overlapRatio = 0.0F;
            if (header instanceof AppBarLayout) {
                AppBarLayout appBarLayout = (AppBarLayout) header;
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                int preScrollRange = appBarRange(appBarLayout, "getDownNestedPreScrollRange");
                CoordinatorLayout.Behavior behaviour = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
                int offsetFromTop;
                if (behaviour instanceof AppBarLayout.Behavior) {
                    AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behaviour;
                    offsetFromTop = appBarLayoutBehavior.getTopAndBottomOffset();
                } else {
                    // Without an AppBarLayout.Behavior, the header is treated as fully expanded.
                    offsetFromTop = 0;
                }

                // Only the part of the scroll range beyond the pre-scroll range is overlapped.
                if (preScrollRange == 0 || totalScrollRange + offsetFromTop > preScrollRange) {
                    int collapseRange = totalScrollRange - preScrollRange;
                    // A zero collapse range would divide by zero, so the ratio stays 0 in that
                    // case.
                    if (collapseRange != 0) {
                        overlapRatio = 1.0F + (float) offsetFromTop / (float) collapseRange;
                    }
                }
            }

            int returnedOverlapOffset = (int) (overlapRatio * (float) currentOverlapOffset);
            // The int cast truncates, and the clamp keeps the result in [0, overlayTop]. For
            // example, overlayTop 40 at ratio 0.5 gives 20, fully expanded gives 40 and fully
            // collapsed gives 0.
            return MathUtils.clamp(returnedOverlapOffset, 0, currentOverlapOffset);
        } else {
            return 0;
        }
    }

    /** The first AppBarLayout among the views this one depends on, or null. */
    public AppBarLayout findFirstDependency(List<View> views) {
        for (View view : views) {
            if (view instanceof AppBarLayout) {
                return (AppBarLayout) view;
            }
        }
        return null;
    }
}
