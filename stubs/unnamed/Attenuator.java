// Stand-in for Material's CornerSize (outside library, not rebuilt here).
package unnamed;

import android.graphics.RectF;

/** The size of a shape's corner, possibly depending on the shape's bounds. */
public interface Attenuator {
    float getCornerSize(RectF bounds);
}
