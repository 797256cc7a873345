/*
 * Holds a text look that is fixed once built: centered, default typeface, size 12, one line and
 * equal padding on every side. Only textColor and strokeColor can be changed afterwards.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;

/**
 * Class that holds text style information.
 */
public final class TextStyle {
  /**
   * The gravity of the text. It is defaulted to
   * {@link android.view.Gravity#CENTER}.
   */
  public final int gravity;
  public final Typeface typeface;

  public final float textSize;

  public final float lineSpacingMultiplier;

  public int textColor;

  public int strokeColor;

  public final int alpha;

  public final int maxLines;

  public final int paddingLeft;
  public final int paddingTop;
  public final int paddingRight;
  public final int paddingBottom;

  public TextStyle(Context context) {
    gravity = Gravity.CENTER;
    typeface = Typeface.DEFAULT;
    textSize = 12f;

    lineSpacingMultiplier = 1f;
    textColor = 0;
    strokeColor = 0xFF000000;

    alpha = 100;
    maxLines = 1;

    // All four paddings share the value ChartUtils.toPixels returns for 10f in this context,
    // copied down through the later assignments.
    paddingLeft = (int) ChartUtils.toPixels(context, 10f);
    paddingTop = paddingLeft;
    paddingRight = paddingTop;
    paddingBottom = paddingRight;
  }
}
