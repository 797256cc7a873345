/*
 * Holds mutable drawing settings whose defaults are set in the constructor, where the context
 * serves only to turn dp sizes into whole pixels. No field is final, so callers may change any of
 * them after construction.
 */
package unnamed;

import android.content.Context;

/*
 * Allows configuration of the way a graph is drawn.
 */
public final class ViewOptions2 {

  public boolean animated;
  public boolean visible;
  public int strokeWidth;
  public int mode;
  public int padding;
  public boolean rounded;
  public int alpha;
  public boolean dashed;
  public int lineCount;
  public boolean snapToGrid;
  public float minScale;
  public float maxScale;
  
  public ViewOptions2(Context context) {
    animated = true;
    visible = true;
    // Math.round rounds to the nearest pixel instead of truncating, so 4.5 becomes 5.
    strokeWidth = Math.round(ChartUtils.dpToPx(context, 2.0f));
    mode = 1;
    padding = Math.round(ChartUtils.dpToPx(context, 3.0f));
    rounded = false;
    alpha = 128;
    dashed = false;
    // Computed but not stored.
    Math.round(ChartUtils.dpToPx(context, 2.0f));
    lineCount = 1;
    snapToGrid = true;
    minScale = 0.1f;
    maxScale = 0.5f;
  }
  
}
