// Stand-in for androidx RecyclerView.Adapter (outside library, not rebuilt here).
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes and fills the item views of a list. The short names are the ones obfuscated callers use:
 * a() item count, d() view type, f() create holder, h() bind holder, m()/n() add/remove an
 * observer. Each calls its readable twin, so a subclass overrides either.
 */
public abstract class RecyclerAdapter {
    /** Told when the adapter's items change. */
    public abstract static class DataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }
    }

    private final List<DataObserver> observers = new ArrayList<>();

    public int a() {
        return getItemCount();
    }

    public int getItemCount() {
        // Returns 0 when not overridden, while androidx declares getItemCount abstract, so every
        // subclass there must supply it.
        return 0;
    }

    public int d(int position) {
        return getItemViewType(position);
    }

    public int getItemViewType(int position) {
        return 0;
    }

    public kf f(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent, viewType);
    }

    /** Subclasses override this or f(). */
    public kf onCreateViewHolder(ViewGroup parent, int viewType) {
        throw new IllegalStateException(getClass().getName() + " makes no view holders");
    }

    public void h(kf holder, int position) {
        onBindViewHolder(holder, position);
    }

    public void onBindViewHolder(kf holder, int position) {
    }

    /** Called when a holder's view leaves the list. */
    public void onViewRecycled(kf holder) {
    }

    /** Called when a list starts using this adapter. */
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }

    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    }

    /** Registers an observer. */
    public void m(DataObserver observer) {
        // A null or already registered observer is ignored here, while androidx's
        // registerAdapterDataObserver throws for both.
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    /** Unregisters an observer. */
    public void n(DataObserver observer) {
        // Removing an observer that was never registered does nothing here, while androidx throws
        // IllegalStateException.
        observers.remove(observer);
    }

    public final void notifyDataSetChanged() {
        for (DataObserver observer : new ArrayList<>(observers)) {
            observer.onChanged();
        }
    }

    public final void notifyItemRangeChanged(int positionStart, int itemCount) {
        for (DataObserver observer : new ArrayList<>(observers)) {
            observer.onItemRangeChanged(positionStart, itemCount);
        }
    }

    public final void notifyItemChanged(int position) {
        notifyItemRangeChanged(position, 1);
    }

    public final void notifyItemRangeInserted(int positionStart, int itemCount) {
        for (DataObserver observer : new ArrayList<>(observers)) {
            observer.onItemRangeInserted(positionStart, itemCount);
        }
    }

    public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
        for (DataObserver observer : new ArrayList<>(observers)) {
            observer.onItemRangeRemoved(positionStart, itemCount);
        }
    }
}
