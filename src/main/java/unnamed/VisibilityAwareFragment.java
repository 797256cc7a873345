/*
 * Tracks whether the fragment is really on screen, recomputed after the J and K overrides, and
 * calls onBecameVisible only on a change from not visible to visible.
 */
package unnamed;

import android.view.View;

public class VisibilityAwareFragment extends Fragment {

    private boolean visibleState;

    private final void updateVisibilityState() {
        boolean previouslyVisible = this.visibleState;
        // Counts as visible only when the fragment is added and not hidden, and P has a window
        // token and is VISIBLE.
        boolean currentlyVisible = isAdded()
                && !isHidden()
                && P != null
                && P.getWindowToken() != null
                && P.getVisibility() == View.VISIBLE;

        this.visibleState = currentlyVisible;

        if (!previouslyVisible && currentlyVisible) {
            onBecameVisible();
        }
    }

    @Override
    public final void J() {
        super.J();
        updateVisibilityState();
    }

    @Override
    public void K() {
        super.K();
        updateVisibilityState();
    }

    protected void onBecameVisible() {
    }
}
