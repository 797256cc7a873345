/*
 * Lays out text cells in a non-focusable row without a separator source, so separators are bare
 * views; each cell's width comes from the cells list.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Display class for Cells of string labels.
 */
public final class TextRowView extends RowView {
  public List<TextCell> cells = new ArrayList<>();

  public TextRowView(Context context) {
    super(context, null);
    setFocusable(false);
  }

  @Override
  protected int getCellWidth(int cellIndex) {
    return cells.get(cellIndex).width;
  }
}
