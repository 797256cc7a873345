package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A base class for implementing a view which can render a row of data within
 * a Table such as in a CellContainer.
 */
public abstract class RowView extends LinearLayout {
  public SeparatorSource cellFactory;

  public RowView(Context context, SeparatorSource cellFactory) {
    super(context);
    this.cellFactory = cellFactory;
    setOrientation(HORIZONTAL);
    setFocusable(true);
  }

  @Override
  public final void addChildrenForAccessibility(ArrayList<View> outChildren) {
    // Prevent our internal cells from showing up to accessibility tools. The
    // row's own accessibility event carries the descriptive text for all cells.
  }

  private static final int toChildIndex(int cellIndex) {
    // Children alternate as separator, cell, separator, and so on, so cell n sits at child 2n+1;
    // for example, cell 2 is child 5.
    return cellIndex + cellIndex + 1;
  }

  /** Returns a new separator placed between two cells. */
  public final View newSeparator() {
    if (cellFactory == null) {
      return new View(getContext());
    } else {
      View separator = cellFactory.createSeparatorForCell(getContext());
      // A non-null factory is assumed to be a SeparatorFactory, and any other SeparatorSource
      // throws ClassCastException here.
      int width = ((SeparatorFactory) cellFactory).width;
      separator.setLayoutParams(new LayoutParams(width, LayoutParams.MATCH_PARENT));
      return separator;
    }
  }

  /** Returns a new separator placed at either end of the row. */
  public final View newSeparatorView() {
    if (cellFactory == null) {
      return new View(getContext());
    } else {
      View separator = cellFactory.createSeparatorForCell(getContext());
      int width = ((SeparatorFactory) cellFactory).width;
      separator.setLayoutParams(new LayoutParams(width, LayoutParams.MATCH_PARENT));
      return separator;
    }
  }

  public final int getCellCount() {
    // With n cells there are 2n+1 children, so five children give two cells; an empty row gives
    // (0-1)/2, which is 0 in integer division.
    return (getChildCount() - 1) / 2;
  }

  public final View getCell(int cellIndex) {
    Preconditions.checkArgument(cellIndex < getCellCount() && cellIndex >= 0,
        "Cell Index out of bounds: %d", cellIndex);
    return getChildAt(toChildIndex(cellIndex));
  }

  public final void setCells(List<View> newCells) {
    removeAllViews();
    if (newCells.isEmpty()) {
      // With no cells the row stays empty, so getCellCount returns 0 and the child-index
      // arithmetic still holds.
      return; // Skip separators.
    }
    addView(newSeparatorView());
    for (Iterator<View> it = newCells.iterator(); it.hasNext(); ) {
      View cell = it.next();
      addView(cell);
      if (it.hasNext()) {
        addView(newSeparator());
      }
    }
    addView(newSeparatorView());
  }

  public final void setCell(int cellIndex, View newCell) {
    // The bounds check in getCell runs first, so an invalid index throws before any view is
    // removed.
    if (getCell(cellIndex) != newCell) {
      int viewIndex = toChildIndex(cellIndex);
      // The old view must be removed before the new one is inserted at the same index, or the
      // separator interleaving shifts.
      removeViewAt(viewIndex);
      addView(newCell, viewIndex);
    }
  }

  protected abstract int getCellWidth(int cellIndex);

  @Override
  protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // default LinearLayout height policy will pick the height of the tallest
    // cell. We respect the parents height policy here if our parent has
    // constrained us.
    int max = MeasureSpec.getSize(heightMeasureSpec);
    int mode = MeasureSpec.getMode(heightMeasureSpec);
    if (mode == MeasureSpec.AT_MOST) {
      int desiredHeight = 0;
      for (int i = 0; i < getChildCount(); i++) {
        View cell = getChildAt(i);
        int width = 0;
        // The end children and the even-indexed children are separators; odd children are cells,
        // and child i belongs to cell i/2.
        if (i == 0 || i == getChildCount() - 1)  {
          width = cellFactory == null ? 0 : ((SeparatorFactory) cellFactory).width;
        } else if (i % 2 == 0) {
          width = cellFactory == null ? 0 : ((SeparatorFactory) cellFactory).width;
        } else {
          width = getCellWidth(i / 2);
        }
        int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        // Height is left unconstrained here so each child reports its natural height at its fixed
        // width.
        cell.measure(widthSpec, MeasureSpec.UNSPECIFIED);
        desiredHeight = Math.max(desiredHeight, cell.getMeasuredHeight());
      }
      // The row takes the tallest child's height, capped at the parent's AT_MOST limit, instead of
      // LinearLayout's default.
      super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
          Math.min(max, desiredHeight), MeasureSpec.EXACTLY));
    } else {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }

  @Override
  public final void setOrientation(int orientation) {
    if (orientation == VERTICAL) {
      // Child-index arithmetic and width measuring assume a horizontal row, so vertical
      // orientation is refused.
      throw new UnsupportedOperationException(
          "RowView does not support vertical orientation");
    }
    super.setOrientation(orientation);
  }
}
