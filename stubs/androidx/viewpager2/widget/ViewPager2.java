// Stand-in for androidx ViewPager2 (outside library, not rebuilt here).
package androidx.viewpager2.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.PagerStateAdapter;
import unnamed.RecyclerAdapter;
import unnamed.kf;
import unnamed.vm;

/**
 * Shows one page of its adapter at a time, full size, and tells its callbacks which page is
 * selected. Obfuscated members: e the inner list (its l is the adapter), j the accessibility
 * provider (and j() registers a callback), i the adapter observer, b the current item, e(int)
 * setCurrentItem, d() applies the current item after an adapter change.
 */
public class ViewPager2 extends ViewGroup {
    public final RecyclerView e;
    public final PagerStateAdapter j;
    /** Keeps the current item inside the adapter's range when its items change. */
    public final RecyclerAdapter.DataObserver i;
    public int b;
    /** Same as b. */
    public int position;
    /** Whether a restored current item is still waiting for an adapter. */
    public boolean g;
    private final List<vm> callbacks = new ArrayList<>();
    private boolean selectionPending = true;

    public ViewPager2(Context context) {
        this(context, null);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        e = new RecyclerView(context);
        e.setId(View.generateViewId());
        e.S(new PageLayoutManager());
        addView(e, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        j = new PagerStateAdapter(this);
        i = new RecyclerAdapter.DataObserver() {
            @Override
            public void onChanged() {
                d();
            }
        };
    }

    /** Registers a page-change callback. */
    public void j(vm callback) {
        callbacks.add(callback);
    }

    public void unregisterOnPageChangeCallback(vm callback) {
        callbacks.remove(callback);
    }

    public int getCurrentItem() {
        return b;
    }

    /** Selects a page (kept within the adapter's range) and tells the callbacks. */
    public void e(int item) {
        // This jumps to the page at once; the real setCurrentItem(int) smooth-scrolls to it.
        RecyclerAdapter adapter = e.l;
        if (adapter == null || adapter.a() <= 0) {
            return;
        }
        int target = Math.max(0, Math.min(item, adapter.a() - 1));
        if (target == b && !selectionPending) {
            return;
        }
        b = target;
        position = target;
        selectionPending = false;
        j.A();
        dispatchSelected(target);
        e.requestLayout();
    }

    /** Applies the current item after an adapter change; the selection is told on the next layout. */
    public void d() {
        RecyclerAdapter adapter = e.l;
        if (adapter == null) {
            return;
        }
        int count = adapter.a();
        b = count == 0 ? 0 : Math.max(0, Math.min(b, count - 1));
        position = b;
        g = false;
        selectionPending = true;
        j.A();
        requestLayout();
    }

    private void dispatchSelected(int position) {
        // Callbacks get only the selected position here; the real pager also reports scroll
        // progress and scroll state changes.
        for (vm callback : new ArrayList<>(callbacks)) {
            callback.g(position);
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        e.measure(widthSpec, heightSpec);
        setMeasuredDimension(e.getMeasuredWidth(), e.getMeasuredHeight());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        e.layout(0, 0, right - left, bottom - top);
        RecyclerAdapter adapter = e.l;
        if (selectionPending && adapter != null && adapter.a() > 0) {
            selectionPending = false;
            dispatchSelected(b);
        }
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        j.addActions(info);
    }

    @Override
    public boolean performAccessibilityAction(int action, Bundle arguments) {
        return j.perform(action) || super.performAccessibilityAction(action, arguments);
    }

    /** Shows the current page full size; pages visited before stay attached but hidden. */
    private final class PageLayoutManager extends RecyclerView.LayoutManager {
        /**
         * There is no swiping here; the real pager lays its pages out in a horizontal linear list
         * that the user can drag.
         */
        @Override
        public void measure(RecyclerView parent, int widthSpec, int heightSpec) {
            int width = MeasureSpec.getSize(widthSpec);
            int height = MeasureSpec.getSize(heightSpec);
            parent.setMeasuredSize(width, height);
            if (parent.l.a() == 0) {
                return;
            }
            kf current = parent.obtainHolder(Math.min(b, parent.l.a() - 1));
            for (int k = 0; k < parent.getChildCount(); k++) {
                View child = parent.getChildAt(k);
                child.setVisibility(child == current.itemView ? VISIBLE : GONE);
            }
            current.itemView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }

        @Override
        public void layoutChildren(RecyclerView parent, int width, int height) {
            if (parent.l.a() == 0) {
                return;
            }
            kf current = parent.obtainHolder(Math.min(b, parent.l.a() - 1));
            current.itemView.layout(0, 0, width, height);
        }
    }
}
