/*
 * Backs a ListView with interleaved items: even positions show a CellRow bound to entry position /
 * 2, and odd positions show a separator. n entries give 2n - 1 positions, with no trailing
 * separator. getView reuses a recycled view only when its kind matches the position.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter that alternates rows of cells with separators.
 */
final class CellAdapter extends BaseAdapter {
  private final SeparatorSource separator;
  private final CellList cells;
  private final DescriptionConfig style;
  private final List<CellRenderer> rowItems;

  /** Creates a new cell adapter. */
  public CellAdapter(CellList cells, List<CellRenderer> rowItems,
      DescriptionConfig style, SeparatorSource separator) {
    super();
    this.cells = cells;
    this.rowItems = rowItems;
    this.separator = separator;
    this.style = style;
  }

  @Override
  public boolean areAllItemsEnabled() {
    return false;
  }

  /**
   * Row positions 0, 2 and 4 map to entries 0, 1 and 2.
   */
  private static final int cellIndex(int position) {
    return (position / 2);
  }

  private static final boolean isSeparatorPosition(int position) {
    return position % 2 == 1;
  }

  @Override
  public int getCount() {
    // For 3 entries this gives 5 positions (row, separator, row, separator, row), and an empty
    // list gives 0 rather than -1.
    return cells.size() <= 0 ? 0 : cells.size() + cells.size() - 1;
  }

  @Override
  public Object getItem(int position) {
    if (isSeparatorPosition(position)) {
      return null;
    }
    return cells.getEntry(cellIndex(position));
  }

  @Override
  public long getItemId(int position) {
    if (isSeparatorPosition(position)) {
      return -1L; // Separator has no stable id, use this sentinel value.
    }
    return cellIndex(position);
  }

  @Override
  public int getItemViewType(int position) {
    // Separators are type 0 and rows are type 1, which matches the two types from getViewTypeCount
    // so the list recycles each kind separately.
    return isSeparatorPosition(position) ? 0 : 1;
  }

  @Override
  public View getView(int position, View reusedView, ViewGroup parent) {
    if (reusedView != null) {
      // A recycled CellRow is rebound only at a row position, and a recycled separator is reused
      // only at a separator position; any mismatch falls through to build a new view.
      if (reusedView instanceof CellRow) {
        if (!isSeparatorPosition(position)) {
          ((CellRow) reusedView).bind(cellIndex(position), cells);
          return reusedView;
        }
      } else { // An actual separator.
        if (isSeparatorPosition(position)) {
          return reusedView;
        }
      }
    }
    // Create a new instance of a view to recycle.
    Context context = parent.getContext();
    if (isSeparatorPosition(position)) {
      View row = separator.createSeparator(context);
      // The height comes from the width field, so this cast requires the separator source to be a
      // SeparatorFactory.
      row.setLayoutParams(new AbsListView.LayoutParams(
          AbsListView.LayoutParams.MATCH_PARENT, ((SeparatorFactory) separator).width));
      return row;
    } else {
      CellRow row = new CellRow(context, separator, rowItems, style);
      int cellIndex = cellIndex(position);
      row.bind(cellIndex, cells);
      row.disableClick();
      row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
          AbsListView.LayoutParams.WRAP_CONTENT));
      return row;
    }
  }

  @Override
  public int getViewTypeCount() {
    return 2;
  }

  @Override
  public boolean hasStableIds() {
    return false;
  }

  @Override
  public boolean isEmpty() {
    return cells.size() <= 0;
  }

  @Override
  public boolean isEnabled(int position) {
    return !isSeparatorPosition(position);
  }
}
