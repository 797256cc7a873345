// Stand-in for FragmentStateAdapter's addViewToContainer (outside library, not rebuilt here).
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** Puts a page fragment's view into its page container. */
public final class ContainerViews {
    private ContainerViews() {
    }

    /** Empties the container and moves the view into it from wherever it was. */
    public static void addViewToContainer(View view, FrameLayout container) {
        if (container.getChildCount() > 1) {
            throw new IllegalStateException("Design assumption violated.");
        }
        if (view.getParent() == container) {
            return;
        }
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
    }
}
