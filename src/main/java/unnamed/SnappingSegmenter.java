package unnamed;

import android.graphics.Path;

/**
 * Point segmentation that draws each segment as a flat step clamped to the drawing area. This is
 * primarily intended to be used with bar charts.
 */
public final class SnappingSegmenter implements PathSegmenter {

  /**
   * Whether forward steps are connected to the previous one, also when not drawing a fill. It is
   * by default set to true.
   */
  public boolean snapToPixels = true;

  /**
   * Returns the provided value clamped to the provided bounds (min <= value <= max).
   */
  private static float clamp(float value, float min, float max) {
    return Math.max(min, Math.min(max, value));
  }

  /**
   * Returns the provided value clamped to the provided bounds widened by 50 on either side.
   */
  private static float clampWithMargin(float value, float min, float max) {
    return Math.max(min + -50.0F, Math.min(max + 50.0F, value));
  }

  @Override
  public boolean appendForward(Path path, boolean forwardDirection, boolean hasPrevious,
      float prevX, float prevY,
      float x, float y,
      boolean hasNext, float nextX, float nextY,
      float segmentWidth, boolean isStartOfPart,
      int left, int right, int top, int bottom) {
    // Floored, so an odd width puts the extra pixel on the right: width 5 gives 2 left, 3 right.
    float halfWidth = (float) Math.floor(segmentWidth / 2f);
    // nextX is replaced by the step's right edge unless the width is not positive and a next point
    // exists.
    if ((segmentWidth > 0f) || !hasNext) {
      nextX = segmentWidth - halfWidth + x;
    }

    // Fill paths are always continuous so the contour stays closed.
    boolean continuous = snapToPixels || forwardDirection;

    // Skip segments that lie completely outside of the horizontal bounds.
    if (nextX < left || x - halfWidth > right) {
      // Returning false leaves the caller's start-of-part state unchanged.
      return false;
    }

    float p0x = clamp(prevX, left, right);
    float l0x = clamp(x - halfWidth, left, right);
    float p1x = clamp(nextX, left, right);
    // Heights are clamped to 50 beyond the area, matching the clipping segmenter.
    float c = clampWithMargin(y, top, bottom);
    float x0 = (isStartOfPart && hasPrevious) ? p0x : l0x;

    // Start a new contour unless this continues from the previous step.
    if (continuous && !isStartOfPart) {
      if (hasPrevious) {
        path.lineTo(x0, c);
      }
    } else {
      path.moveTo(x0, c);
    }

    path.lineTo(p1x, c);

    return true;
  }

  @Override
  public boolean appendBackward(Path path, boolean hasPrevious, float prevX, float prevY,
      float x, float y, boolean hasNext, float nextY, float segmentWidth,
      boolean isStartOfPart, int left, int right, int top, int bottom) {
    float halfWidth = segmentWidth / 2f;
    float p2X;
    // With no positive width, the step reaches back to the previous point's x.
    if (!(segmentWidth > 0f) && hasPrevious) {
      p2X = prevX;
    } else {
      p2X = x + halfWidth;
    }
    float p1X = x - halfWidth;
    if (p1X > right || p2X < left) {
      return false;
    }

    float sx = clamp(prevX, left, right);
    float p2x = clamp(p2X, left, right);
    float p1x = clamp(p1X, left, right);
    float c = clampWithMargin(y, top, bottom);
    float clampedNextY = clampWithMargin(nextY, top, bottom);

    if (isStartOfPart) {
      path.lineTo(true != hasPrevious ? p2x : sx, c);
    }

    path.lineTo(p1x, c);
    // Drops to the next height at the left edge, drawing the riser of the step.
    if (hasNext && p1x >= left) {
      path.lineTo(p1x, clampedNextY);
    }
    return true;
  }
}
