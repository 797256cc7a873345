// Stand-in for FragmentStateAdapter's one-shot view-created callback (outside library, not rebuilt here).
package unnamed;

import android.widget.FrameLayout;

/** Waits for a page fragment's view, to be put into the page container once created. */
public final class PendingViewAttach {
    public final Fragment fragment;
    public final FrameLayout container;

    public PendingViewAttach(Fragment fragment, FrameLayout container) {
        this.fragment = fragment;
        this.container = container;
    }
}
