// Stand-in for androidx RecyclerView.LayoutParams (outside library, not rebuilt here).
package unnamed;

import android.view.ViewGroup;

/** Layout params of a list item view; they link the view to its holder. */
public class RecyclerLayoutParams extends ViewGroup.MarginLayoutParams {
    public kf holder;
    /** Whether the decoration insets must be measured again. */
    public boolean insetsDirty = true;

    public RecyclerLayoutParams(int width, int height) {
        super(width, height);
    }

    public RecyclerLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
