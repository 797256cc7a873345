// Stand-in for androidx RecyclerView.ViewHolder (outside library, not rebuilt here).
package unnamed;

import android.view.View;

/** Holds the view of one list item and the item's position. */
public class kf {
    static final int FLAG_INVALID = 4;
    static final int FLAG_REMOVED = 8;

    /** The item view. */
    public final View itemView;
    /** Same as itemView. */
    public final View b;
    /** Adapter position of the bound item, -1 when unbound. */
    public int position = -1;
    /** Position before the last offset, -1 when none. */
    public int oldPosition = -1;
    /** Layout offset still to apply to the view. */
    public int offsetDelta;
    public int itemViewType;
    int flags;
    private int notRecyclableCount;

    public kf(View itemView) {
        if (itemView == null) {
            throw new IllegalArgumentException("itemView may not be null");
        }
        this.itemView = itemView;
        this.b = itemView;
    }

    public final int getAdapterPosition() {
        // Returns the stored position; RecyclerView computes it through its owner, giving -1 when
        // unattached or invalid and counting pending adapter updates.
        return position;
    }

    public boolean isInvalid() {
        return (flags & FLAG_INVALID) != 0;
    }

    public boolean isRemoved() {
        return (flags & FLAG_REMOVED) != 0;
    }

    void clearFlags() {
        flags = 0;
    }

    public void addFlags(int newFlags) {
        flags |= newFlags;
    }

    /** Moves the position by the offset, remembering the old one. */
    public void offsetPosition(int offset, boolean applyToPreLayout) {
        if (oldPosition == -1) {
            oldPosition = position;
        }
        // applyToPreLayout is ignored; RecyclerView also shifts the pre-layout position when it is
        // set.
        position += offset;
        if (itemView.getLayoutParams() instanceof RecyclerLayoutParams) {
            ((RecyclerLayoutParams) itemView.getLayoutParams()).insetsDirty = true;
        }
    }

    public void clearOldPosition() {
        oldPosition = -1;
    }

    public final void setIsRecyclable(boolean recyclable) {
        notRecyclableCount = recyclable ? Math.max(0, notRecyclableCount - 1) : notRecyclableCount + 1;
    }

    public final boolean isRecyclable() {
        return notRecyclableCount == 0;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{position=" + position + "}";
    }
}
