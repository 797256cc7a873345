// Stand-in for androidx RecyclerView.ItemAnimator (outside library, not rebuilt here).
package unnamed;

import java.util.ArrayList;

/**
 * Animates list changes. This one runs no animations: pending appearances and disappearances
 * finish on the next run and moves are not animated.
 */
public class ItemAnimator {
    /** Holders waiting to appear. */
    public final ArrayList<kf> b = new ArrayList<>();
    /** Holders waiting to disappear. */
    public final ArrayList<kf> c = new ArrayList<>();

    /** Ends any animation of the holder at once. */
    public void f(kf holder) {
        holder.itemView.animate().cancel();
        holder.itemView.setAlpha(1f);
        b.remove(holder);
        c.remove(holder);
    }

    /** Asks to animate a move; false means it was not animated (the view is left in place). */
    public boolean g(kf holder, int fromX, int fromY, int toX, int toY) {
        // Always false, so moves are never animated; DefaultItemAnimator returns true and animates
        // whenever the position changes.
        return false;
    }

    /** Finishes every pending animation. */
    public void runPendingAnimations() {
        for (kf holder : new ArrayList<>(b)) {
            f(holder);
            holder.setIsRecyclable(true);
        }
        for (kf holder : new ArrayList<>(c)) {
            f(holder);
            holder.setIsRecyclable(true);
        }
    }
}
