package unnamed;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of {@link RowView} that can bind itself to a {@link CellList}.
 */
final class CellRow extends RowView {
  // Refers to a particular row in a CellList after bind() is called.
  private CallbackWrapper rowEntry;
  /**
   * The accessibility text is produced only after the first bind, since rowEntry is null before
   * that.
   */
  private boolean bound = false;

  public final List<CellRenderer> cells;
  private final DescriptionConfig style;

  public CellRow(Context context, SeparatorSource separator, List<CellRenderer> cellRenderers,
      DescriptionConfig descriptionTemplate) {
    super(context, separator);
    this.cells = cellRenderers;
    this.style = descriptionTemplate;
  }

  @Override
  protected int getCellWidth(int cellIndex) {
    return cells.get(cellIndex).width;
  }

  /** Renders a particular row from the CellList based on the cell renderers. */
  public void bind(int rowIndex, CellList cells) {
    // Remember which row this is bound against.
    rowEntry = cells.getEntry(rowIndex);

    // Add or recycle cell views for each cell.
    int cellCount = getCellCount();
    // The cell views are rebuilt when the renderer count differs, for example after a fresh row
    // with no children; otherwise the existing views are passed in for reuse.
    if (cellCount != this.cells.size()) {
      List<View> views = new ArrayList<>();
      for (CellRenderer cellRenderer : this.cells) {
        views.add(cellRenderer.createView(getContext(), null, rowIndex, cells));
      }
      setCells(views);
    } else {
      for (int cellIndex = 0; cellIndex < getCellCount(); cellIndex++) {
        View cellView = getCell(cellIndex);
        // The renderer may return the same view; setCell swaps views only when it returns a
        // different one.
        setCell(cellIndex, this.cells.get(cellIndex).createView(
              getContext(), cellView, rowIndex, cells));
      }
    }

    bound = true;
  }

  /** Disable the row click. */
  public void disableClick() {
    setClickable(false);
  }

  /**
   * This overrides the standard super to describe the row of data for
   * accessibility utilities.
   */
  @Override
  public void onPopulateAccessibilityEvent(AccessibilityEvent event) {
    super.onPopulateAccessibilityEvent(event);
    // Describe the row of data if this row was bound for display.
    if (bound) {
      String description;
      // No entries give a null description, which clears the content description.
      if (style.entries.isEmpty()) {
        description = null;
      } else {
        StringBuilder builder = new StringBuilder();
        boolean isFirst = true;
        for (Object entry : style.entries) {
          // For each of our linked cell value descriptors, append the columns value
          // along with the cell header.
          ColumnSpec columnSpec = (ColumnSpec) ((TableEntry) entry).value;
          Object value = rowEntry.getMapValue(columnSpec.columnName);
          String part = String.format("%s: %s.",
              ((NamedFormatter) columnSpec.header).label, DefaultStringifier.stringify(value));
          if (!isFirst) {
            // The separator goes before every part except the first; trim then drops the trailing
            // space of the final part.
            builder.append(style.separator);
          }
          if (part != null) {
            builder.append(part);
          }
          isFirst = false;
        }
        description = builder.toString().trim();
      }
      event.setContentDescription(description);
    }
  }
}
