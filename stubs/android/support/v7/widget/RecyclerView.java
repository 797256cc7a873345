// Stand-in for the support/androidx RecyclerView (outside library, not rebuilt here).
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemAnimator;
import unnamed.RecyclerAdapter;
import unnamed.RecyclerLayoutParams;
import unnamed.RecyclerPool;
import unnamed.kf;

/**
 * A view group showing an adapter's items: the adapter makes and binds a holder for each item
 * its layout manager asks for, and the list rebinds or rebuilds its children when the adapter
 * reports changes. Obfuscated member names: R() setAdapter, S() setLayoutManager, al()
 * addItemDecoration, l adapter, m layout manager.
 */
public class RecyclerView extends ViewGroup {
    /** Places the item views. */
    public abstract static class LayoutManager {
        /** Measures the list and its items; the list is given its measured size here. */
        public abstract void measure(RecyclerView parent, int widthSpec, int heightSpec);

        /** Lays out the items inside the list's bounds. */
        public abstract void layoutChildren(RecyclerView parent, int width, int height);

        public void onItemsAdded(RecyclerView parent, int positionStart, int itemCount) {
        }

        public void onItemsRemoved(RecyclerView parent, int positionStart, int itemCount) {
        }

        public void onItemsUpdated(RecyclerView parent, int positionStart, int itemCount, Object payload) {
        }

        public void onItemsMoved(RecyclerView parent, int from, int to, int itemCount) {
        }

        /** Removes the view from the list and keeps its holder for reuse. */
        public void removeAndRecycleView(View child, RecyclerPool recycler) {
            // The recycler argument is ignored: the view goes back through its parent list's own
            // pool, whereas the real method hands it to the given Recycler.
            RecyclerView parent = (RecyclerView) child.getParent();
            if (parent != null) {
                parent.recycleChild(child);
            }
        }
    }

    /** Draws around items and reserves room for it. */
    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
            outRect.setEmpty();
        }

        public void onDraw(Canvas canvas, RecyclerView parent) {
        }
    }

    /** Access to the list's attached children. */
    public final class ChildHelper {
        public int b() {
            return getChildCount();
        }

        public View e(int index) {
            return getChildAt(index);
        }

        /** Whether the child is hidden from the layout manager (none here). */
        public boolean k(View child) {
            // Always false here, so every child counts; the real helper reports views it keeps
            // hidden, such as ones animating out.
            return false;
        }
    }

    /** Facts about the current layout pass. */
    public static final class State {
        /** Whether the item structure changed since the last layout. */
        public boolean f;
        /** Items removed since the last layout. */
        public int c;
    }

    public RecyclerAdapter l;
    public LayoutManager m;
    public final ChildHelper g = new ChildHelper();
    public final RecyclerPool d = new RecyclerPool();
    public ItemAnimator D = new ItemAnimator();
    public final State M = new State();
    /** Whether an update happened that needs a new layout. */
    public boolean N;
    /** Whether items were removed since the last layout. */
    public boolean O;

    private final SparseArray<kf> attached = new SparseArray<>();
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final Rect tmpRect = new Rect();
    private final RecyclerAdapter.DataObserver observer = new RecyclerAdapter.DataObserver() {
        @Override
        public void onChanged() {
            recycleAll();
            requestLayout();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // Attached holders are rebound at once here; the real list queues the change and
            // rebinds during its next layout pass.
            for (int i = positionStart; i < positionStart + itemCount; i++) {
                kf holder = attached.get(i);
                if (holder != null) {
                    l.h(holder, i);
                }
            }
            if (m != null) {
                m.onItemsUpdated(RecyclerView.this, positionStart, itemCount, null);
            }
            requestLayout();
            invalidate();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            M.f = true;
            if (m != null) {
                m.onItemsAdded(RecyclerView.this, positionStart, itemCount);
            }
            // Any insert or removal here recycles every child and rebinds from scratch, where the
            // real list keeps the views that stay and animates them.
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            M.f = true;
            M.c += itemCount;
            if (m != null) {
                m.onItemsRemoved(RecyclerView.this, positionStart, itemCount);
            }
            onChanged();
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /** The holder of a child view of a list, or null. */
    public static kf g(View child) {
        if (child == null || !(child.getLayoutParams() instanceof RecyclerLayoutParams)) {
            return null;
        }
        return ((RecyclerLayoutParams) child.getLayoutParams()).holder;
    }

    /** Sets the adapter. */
    public void R(RecyclerAdapter adapter) {
        if (l != null) {
            l.n(observer);
            l.onDetachedFromRecyclerView(this);
        }
        recycleAll();
        l = adapter;
        if (adapter != null) {
            adapter.m(observer);
            adapter.onAttachedToRecyclerView(this);
        }
        requestLayout();
    }

    public void setAdapter(RecyclerAdapter adapter) {
        R(adapter);
    }

    public RecyclerAdapter getAdapter() {
        return l;
    }

    /** Sets the layout manager. */
    public void S(LayoutManager layoutManager) {
        // The old manager's views are left attached; the real setter removes and recycles them and
        // clears the recycler first.
        m = layoutManager;
        requestLayout();
    }

    /** Adds an item decoration. */
    public void al(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
        invalidate();
    }

    /** Shifts the positions after a removed range and marks the removed holders. */
    public void J(int positionStart, int itemCount, boolean applyToPreLayout) {
        int end = positionStart + itemCount;
        // Only attached children are shifted; the real list also offsets the positions of the
        // views held in its recycler's cache.
        for (int i = 0; i < getChildCount(); i++) {
            kf holder = g(getChildAt(i));
            if (holder == null) {
                continue;
            }
            if (holder.position >= end) {
                holder.offsetPosition(-itemCount, applyToPreLayout);
                M.f = true;
            } else if (holder.position >= positionStart) {
                holder.addFlags(8);
                M.f = true;
            }
        }
        requestLayout();
    }

    /** Moves the holder's view by the offset. */
    public void ah(kf holder, int offset) {
        holder.itemView.offsetTopAndBottom(offset);
    }

    /** Forgets the holder of a child about to be removed. */
    public void w(View child) {
        kf holder = g(child);
        if (holder != null && attached.get(holder.position) == holder) {
            attached.remove(holder.position);
        }
    }

    /** Makes sure the holder's view is attached, e.g. while it animates out. */
    public void p(kf holder) {
        if (holder.itemView.getParent() == null) {
            addView(holder.itemView);
        }
    }

    /** Runs the item animator's pending work on the next frame. */
    public void N() {
        // This uses a plain post; the real list posts its animator runner for the next animation
        // frame.
        post(() -> D.runPendingAnimations());
    }

    /** The attached holder of the position, made and bound when missing. */
    public kf obtainHolder(int position) {
        kf holder = attached.get(position);
        if (holder != null) {
            return holder;
        }
        int type = l.d(position);
        holder = d.take(type);
        if (holder == null) {
            holder = l.f(this, type);
            holder.itemViewType = type;
        }
        holder.position = position;
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        RecyclerLayoutParams lp = params instanceof RecyclerLayoutParams ? (RecyclerLayoutParams) params
                : params != null ? new RecyclerLayoutParams(params)
                : new RecyclerLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.holder = holder;
        holder.itemView.setLayoutParams(lp);
        attached.put(position, holder);
        addViewInLayout(holder.itemView, -1, lp, true);
        l.h(holder, position);
        return holder;
    }

    /** Removes the holders whose positions are outside [first, last]. */
    public void recycleOutside(int first, int last) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            kf holder = g(getChildAt(i));
            if (holder != null && (holder.position < first || holder.position > last)) {
                recycleChild(holder.itemView);
            }
        }
    }

    void recycleChild(View child) {
        kf holder = g(child);
        w(child);
        removeViewInLayout(child);
        if (holder != null && l != null) {
            l.onViewRecycled(holder);
            d.recycle(holder);
        }
    }

    private void recycleAll() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            recycleChild(getChildAt(i));
        }
        attached.clear();
    }

    /** The room the decorations take around the view. */
    public void getDecorInsets(View child, Rect out) {
        out.setEmpty();
        for (ItemDecoration decoration : decorations) {
            decoration.getItemOffsets(tmpRect, child, this);
            out.left += tmpRect.left;
            out.top += tmpRect.top;
            out.right += tmpRect.right;
            out.bottom += tmpRect.bottom;
        }
    }

    /** Sets the measured size (for layout managers). */
    public void setMeasuredSize(int width, int height) {
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (m == null || l == null) {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
                    getDefaultSize(getSuggestedMinimumHeight(), heightSpec));
            return;
        }
        m.measure(this, widthSpec, heightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (m != null && l != null) {
            m.layoutChildren(this, right - left, bottom - top);
        }
        N = false;
        O = false;
        M.f = false;
        M.c = 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ItemDecoration decoration : decorations) {
            decoration.onDraw(canvas, this);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Fixed defaults are given even with no layout manager; the real list asks its layout
        // manager and throws when it has none.
        return new RecyclerLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof RecyclerLayoutParams;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new RecyclerLayoutParams(new MarginLayoutParams(getContext(), attrs));
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new RecyclerLayoutParams(p);
    }
}
