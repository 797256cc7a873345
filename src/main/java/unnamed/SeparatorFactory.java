/*
 * Builds plain colored views that serve as row and cell separators; both methods produce identical
 * views, and callers size them with the public width field.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/** Creates separator views of a fixed width and color. */
public final class SeparatorFactory implements SeparatorSource {
  public static final int BLACK = Color.parseColor("#000000");

  private final int color;
  /**
   * Callers use this as the thickness: the row height between rows and the cell width between
   * cells.
   */
  public final int width;

  public SeparatorFactory(int width, int color) {
    this.width = width;
    this.color = color;
  }

  @Override
  public View createSeparator(Context context) {
    View separator = new View(context);
    separator.setBackgroundColor(color);
    return separator;
  }

  @Override
  public View createSeparatorForCell(Context context) {
    View separator = new View(context);
    separator.setBackgroundColor(color);
    return separator;
  }
}
