package unnamed;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Gives views a fixed width and lets them fill their parent vertically.
 */
public class FixedWidthLayout {

  /**
   * The width in pixels of this column.
   */
  public int width;

  /**
   * Replaces the view's layout params with fixed width and full parent height.
   */
  public final void applyTo(View view) {
    view.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT));
  }

}
