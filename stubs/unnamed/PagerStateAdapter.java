// Stand-in for ViewPager2's page-aware accessibility provider (outside library, not rebuilt here).
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

import androidx.viewpager2.widget.ViewPager2;

/** Keeps a pager's accessibility scroll actions in step with its page and page count. */
public final class PagerStateAdapter {
    private final ViewPager2 pager;
    private boolean canGoBack;
    private boolean canGoForward;
    /** Observer put on the pager's adapter: any change updates the actions. */
    public final RecyclerAdapter.DataObserver b = new RecyclerAdapter.DataObserver() {
        @Override
        public void onChanged() {
            A();
        }
    };

    public PagerStateAdapter(ViewPager2 pager) {
        this.pager = pager;
    }

    /** Recomputes which scroll actions the pager offers. */
    public void A() {
        RecyclerAdapter adapter = pager.e.l;
        int count = adapter == null ? 0 : adapter.a();
        // Ignores whether user input is enabled; ViewPager2 offers no scroll actions while user
        // input is disabled.
        canGoBack = count > 0 && pager.b > 0;
        canGoForward = count > 0 && pager.b < count - 1;
    }

    public void addActions(AccessibilityNodeInfo info) {
        info.setScrollable(canGoBack || canGoForward);
        if (canGoBack) {
            info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_BACKWARD);
        }
        if (canGoForward) {
            info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_FORWARD);
        }
    }

    public boolean perform(int action) {
        if (action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD && canGoBack) {
            pager.e(pager.b - 1);
            return true;
        }
        if (action == AccessibilityNodeInfo.ACTION_SCROLL_FORWARD && canGoForward) {
            pager.e(pager.b + 1);
            return true;
        }
        return false;
    }
}
