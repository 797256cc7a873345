// Stand-in for androidx NestedScrollingParent2 (outside library, not rebuilt here).
package unnamed;

import android.view.View;

/** A parent that takes part in nested scrolling of any input type (touch 0, fling 1). */
public interface NestedScrollingParentCompat {
    boolean onStartNestedScroll(View child, View target, int axes, int type);

    void notifyNestedScrollAccepted(View child, View target, int axes, int type);

    void nestedPreScroll(View target, int dx, int dy, int[] consumed, int type);

    void nestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);

    void notifyStopNestedScroll(View target, int type);
}
