// Stand-in for androidx ListAdapter (outside library, not rebuilt here).
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An adapter over a list that is replaced as a whole: submitList compares the new list with the
 * current one through the item callback and tells the list view only what changed.
 */
public abstract class dm extends RecyclerAdapter {
    private final ds diffCallback;
    private List current = Collections.emptyList();

    public dm(ds diffCallback) {
        this.diffCallback = diffCallback;
    }

    @Override
    public int getItemCount() {
        return current.size();
    }

    public Object getItem(int position) {
        return current.get(position);
    }

    /** Same as getItem. */
    public Object b(int position) {
        return getItem(position);
    }

    public List getCurrentList() {
        return Collections.unmodifiableList(current);
    }

    /**
     * Replaces the list. Items kept in place are redrawn only when their contents differ; items
     * added or dropped at the ends or in one run in the middle become insertions and removals.
     */
    public void submitList(List list) {
        List old = current;
        // Because of this copy, submitting the same list again still runs the diff, unlike
        // ListAdapter, which ignores an identical instance.
        List next = list == null ? Collections.emptyList() : new ArrayList(list);
        if (old == next) {
            return;
        }
        current = next;
        // This matches only a shared prefix and suffix on the caller's thread, unlike ListAdapter,
        // which runs DiffUtil on a background thread and also finds moves.
        int prefix = 0;
        while (prefix < old.size() && prefix < next.size() && diffCallback.b(old.get(prefix), next.get(prefix))) {
            prefix++;
        }
        int suffix = 0;
        while (suffix < old.size() - prefix && suffix < next.size() - prefix
                && diffCallback.b(old.get(old.size() - 1 - suffix), next.get(next.size() - 1 - suffix))) {
            suffix++;
        }
        int removed = old.size() - prefix - suffix;
        int inserted = next.size() - prefix - suffix;
        int common = Math.min(removed, inserted);
        for (int i = 0; i < prefix; i++) {
            if (!diffCallback.a(old.get(i), next.get(i))) {
                notifyItemChanged(i);
            }
        }
        if (common > 0) {
            notifyItemRangeChanged(prefix, common);
        }
        if (removed > common) {
            notifyItemRangeRemoved(prefix + common, removed - common);
        } else if (inserted > common) {
            notifyItemRangeInserted(prefix + common, inserted - common);
        }
        for (int i = 0; i < suffix; i++) {
            int newPos = next.size() - suffix + i;
            if (!diffCallback.a(old.get(old.size() - suffix + i), next.get(newPos))) {
                notifyItemChanged(newPos);
            }
        }
    }

    /** Same as submitList. */
    public void c(List list) {
        submitList(list);
    }
}
