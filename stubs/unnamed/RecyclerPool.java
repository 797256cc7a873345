// Stand-in for androidx RecyclerView.Recycler (outside library, not rebuilt here).
package unnamed;

import java.util.ArrayList;

/** The holders of a list that are detached from it: scrapped ones and cached ones. */
public final class RecyclerPool {
    /** Holders scrapped during a layout, waiting to be reattached. */
    public final ArrayList<kf> c = new ArrayList<>();
    /** Holders of items that left the screen, kept for reuse. */
    final ArrayList<kf> cached = new ArrayList<>();

    /** Takes a holder out of the scrap. */
    public void m(kf holder) {
        c.remove(holder);
    }

    public void removeCachedViewAt(int index) {
        cached.remove(index);
    }

    /** Keeps a holder for reuse. */
    public void recycle(kf holder) {
        holder.position = -1;
        holder.clearFlags();
        // Unbounded here, unlike RecyclerView, whose view cache is capped (two by default), extras
        // going to its pool.
        cached.add(holder);
    }

    /** A cached holder of the view type, or null. */
    public kf take(int viewType) {
        for (int i = 0; i < cached.size(); i++) {
            if (cached.get(i).itemViewType == viewType) {
                return cached.remove(i);
            }
        }
        return null;
    }
}
