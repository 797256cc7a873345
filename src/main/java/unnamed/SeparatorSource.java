package unnamed;

import android.content.Context;
import android.view.View;

/** A factory for our horizontal and vertical separators. */
public interface SeparatorSource {
  /** Creates a line separator that marks the border of different rows. */
  public View createSeparator(Context context);

  /** Creates a line separator that marks the border of different cells. */
  public View createSeparatorForCell(Context context);
}
