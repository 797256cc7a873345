// Stand-in for the support/androidx LinearLayoutManager (outside library, not rebuilt here).
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import unnamed.kf;

/** Lays the items of a list out one under the other, each as wide as the list. */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final Rect insets = new Rect();

    public LinearLayoutManager(Context context) {
    }

    public int getOrientation() {
        // Always vertical here, unlike the support class, which can also lay items out
        // horizontally.
        return VERTICAL;
    }

    @Override
    public void measure(RecyclerView parent, int widthSpec, int heightSpec) {
        int width = View.MeasureSpec.getSize(widthSpec);
        int innerWidth = Math.max(0, width - parent.getPaddingLeft() - parent.getPaddingRight());
        int count = parent.l.a();
        parent.recycleOutside(0, count - 1);
        int total = parent.getPaddingTop() + parent.getPaddingBottom();
        // Every item is bound and measured, unlike the support class, which lays out only the
        // items that fit the visible area.
        for (int i = 0; i < count; i++) {
            kf holder = parent.obtainHolder(i);
            parent.getDecorInsets(holder.itemView, insets);
            int childWidth = Math.max(0, innerWidth - insets.left - insets.right);
            holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(childWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            total += holder.itemView.getMeasuredHeight() + insets.top + insets.bottom;
        }
        int height;
        int mode = View.MeasureSpec.getMode(heightSpec);
        int size = View.MeasureSpec.getSize(heightSpec);
        if (mode == View.MeasureSpec.EXACTLY) {
            height = size;
        } else if (mode == View.MeasureSpec.AT_MOST) {
            height = Math.min(total, size);
        } else {
            height = total;
        }
        parent.setMeasuredSize(width, height);
    }

    @Override
    public void layoutChildren(RecyclerView parent, int width, int height) {
        int count = parent.l.a();
        int top = parent.getPaddingTop();
        for (int i = 0; i < count; i++) {
            kf holder = parent.obtainHolder(i);
            View view = holder.itemView;
            parent.getDecorInsets(view, insets);
            if (view.isLayoutRequested() || view.getMeasuredWidth() == 0) {
                int childWidth = Math.max(0, width - parent.getPaddingLeft() - parent.getPaddingRight() - insets.left - insets.right);
                view.measure(View.MeasureSpec.makeMeasureSpec(childWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            }
            int left = parent.getPaddingLeft() + insets.left;
            top += insets.top;
            view.layout(left, top, left + view.getMeasuredWidth(), top + view.getMeasuredHeight());
            top += view.getMeasuredHeight() + insets.bottom;
        }
    }
}
