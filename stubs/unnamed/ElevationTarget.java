// Stand-in for Material's MaterialShapeDrawable (outside library, not rebuilt here).
package unnamed;

import android.graphics.drawable.GradientDrawable;

/** A shape drawable with a stroke whose look follows the absolute elevation of its view's parents. */
public class ElevationTarget extends GradientDrawable {
    public final ElevationState elevationState = new ElevationState();
    private float strokeWidth;

    @Override
    public void setStroke(int width, int color) {
        super.setStroke(width, color);
        strokeWidth = width;
    }

    /** Half the stroke width: how far the stroke reaches inside the bounds. */
    public float getValue() {
        return strokeWidth / 2f;
    }

    /** Redraws after the parent elevation changed. */
    public void onElevationChanged() {
        invalidateSelf();
    }
}
