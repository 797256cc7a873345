package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Computes the value to be displayed in the cell.
 */
final class CellRenderer extends FixedWidthLayout {
  /**
   * The series column name.
   */
  public final String seriesName;

  public final Stringifier formatter;

  /**
   * The style (font size, font color, etc) associated with this column.
   */
  private final CellStyle style;

  public CellRenderer(String seriesName, Stringifier formatter, CellStyle style) {
    super();
    this.seriesName = seriesName;
    this.formatter = formatter;
    this.style = style;
  }

  /**
   * Returns the styled view for the cell at the given row index.
   *
   * @param context the hosting context.
   * @param cachedView if non-null, view can be reused for the cell.
   * @param index of the row.
   * @param cellList source of the row entries.
   */
  public final View createView(Context context, View cachedView, int index, CellList cellList) {
    ItemBinding itemBinding = new ItemBinding(this, index, cellList.getEntry(index));

    CellStyle cellStyle = style;
    TextStyle style = null;
    Object dynamicStyle = cellStyle.dynamicStyleSource;
    if (dynamicStyle != null) {
      // The resolved value is cast to String, so dynamic styling expects string values.
      String valueString = (String) itemBinding.resolveValue();
      int itemIndex = itemBinding.index;
      Context styleContext = (Context) ((CallbackWrapper) dynamicStyle).delegate;
      TextStyle resolvedStyle;
      resolvedStyle = new TextStyle(styleContext);
      style = resolvedStyle;
      // Alternate the text color between even and odd rows.
      resolvedStyle.textColor = itemIndex % 2 == 0
          ? styleContext.getColor(unnamed.R.color.ndp_tooltip_faint_region_stroke)
              : styleContext.getColor(unnamed.R.color.ndp_tooltip_region_stroke);
    }

    if (style == null) {
      style = (TextStyle) cellStyle.source;
    }

    // The label is computed once per binding; a new binding is built for each call.
    if (itemBinding.label == null) {
      itemBinding.label = DefaultStringifier.stringify(itemBinding.resolveValue());
    }

    View cell = TextViews.createStyledTextView(context, cachedView, itemBinding.label, style);

    // Sets the column's fixed width on the view.
    applyTo(cell);
    return cell;
  }
}
