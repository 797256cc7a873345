// Stand-in for androidx NestedScrollingParent3 (outside library, not rebuilt here).
package unnamed;

import android.view.View;

/** A nested-scrolling parent that reports how much of a scroll it consumed. */
public interface NestedScrollingParent3 extends NestedScrollingParentCompat {
    void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed);
}
