package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.List;

/**
 * Implementation of CellContainer that holds rows either in a vertical
 * LinearLayout or in a ListView.
 */
public final class LinearCellContainer implements CellContainer {
  private final ViewGroup container;
  private final int layoutKind;

  /**
   * Creates a container backed by a vertical LinearLayout; the byte array
   * only selects this constructor.
   */
  public LinearCellContainer(Context context, int kind, byte[] marker) {
    // Any non-zero kind means a LinearLayout is in use, and refresh and populate cast the
    // container accordingly.
    layoutKind = kind;
    container = new LinearLayout(context);
    ((LinearLayout) container).setOrientation(LinearLayout.VERTICAL);
  }

  /** Creates a container backed by a ListView. */
  public LinearCellContainer(Context context, int kind) {
    layoutKind = kind;
    container = new ListView(context);
    ((ListView) container).setDividerHeight(0);
  }

  @Override
  public View getView() {
    return container;
  }

  @Override
  public void refresh() {
    // The ListView form refreshes through its adapter and needs no walk over the rows here.
    if (layoutKind != 0) {
      LinearLayout layout = (LinearLayout) container;
      // Rows alternate with separators, so every other child is a row.
      for (int i = 0; i < layout.getChildCount(); i += 2) {
        // Every even child is a CellRow and every odd child is a row separator, matching the
        // layout built by populate.
        CellRow row = (CellRow) layout.getChildAt(i);
        for (int j = 0; j < row.getCellCount(); j++) {
          View cell = row.getCell(j);
          CellRenderer cellRenderer = row.cells.get(j);
          cellRenderer.applyTo(cell);
        }
      }
    }
  }

  @Override
  public void populate(Context context, CellList cells, List<CellRenderer> rowItems,
      DescriptionConfig style, SeparatorSource separator) {
    if (layoutKind != 0) {
      LinearLayout layout = (LinearLayout) container;
      layout.removeAllViews();
      for (int i = 0; i < cells.size(); i++) {
        CellRow row = new CellRow(context, separator, rowItems, style);
        row.bind(i, cells);
        // Turn off ClickHandlers on the rows themselves.
        row.disableClick();
        row.setLayoutParams(new LinearLayout.LayoutParams(
              LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(row);
        // A separator goes only between rows, so n rows produce 2n-1 children and none follow the
        // last row.
        if (i < (cells.size() - 1)) {
          View rowSeparator = separator.createSeparator(context);
          rowSeparator.setLayoutParams(new LinearLayout.LayoutParams(
              LinearLayout.LayoutParams.MATCH_PARENT, ((SeparatorFactory) separator).width));
          layout.addView(rowSeparator);
        }
      }
    } else {
      // A new adapter is built on every populate, so the ListView shows only the latest data.
      CellAdapter adapter =
          new CellAdapter(cells, rowItems, style, separator);
      ((ListView) container).setAdapter(adapter);
    }
  }
}
