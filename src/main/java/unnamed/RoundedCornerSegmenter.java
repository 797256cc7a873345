package unnamed;

import android.graphics.Path;

/**
 * Point segmentation for cases where a curved corner is wanted. This uses Bezier curve to provide this
 * look.
 */
public final class RoundedCornerSegmenter implements PathSegmenter {
  /**
   * Radius of the corners. Values up to 1 are a ratio of the segment width; larger values are
   * used as a size of at least the segment width. It is by default set to .1f
   */
  public float cornerRadius = 0.1f;

  /**
   * A ratio used for the distance of control points from the beginning and end of the
   * corner radius. This controls curvature. It is by default set to .5f.
   */
  public float controlRatio = 0.5f;

  /**
   * Returns the provided value clamped to the provided bounds (min <= value <= max).
   */
  private static float clamp(float value, float min, float max) {
    return Math.max(min, Math.min(max, value));
  }

  @Override
  public boolean appendForward(Path p, boolean forwardDirection, boolean hasPrevious,
      float prevX, float prevY, float x0, float y0,
      boolean hasNext, float x1, float y1, float segmentWidth, boolean isStartOfPart,
      int left, int right, int top, int bottom) {
    // Figure out the size of the radius based on the set ratio.
    float radius = cornerRadius;
    // Example: width 20 with radius 0.1 gives 2; radius 5 gives max(5, 20) = 20.
    if (radius > 1f) {
      radius = Math.max(radius, segmentWidth);
    } else {
      radius = segmentWidth * radius;
    }

    // Right edge of the segment and the x where the corner starts.
    float rightCoord = x0 + segmentWidth / 2f;
    final float valRight = rightCoord;
    rightCoord -= radius;

    // The minimum x in clipping bounds.
    int minX = (int) Math.min(left, rightCoord);

    // Distance of the curve's control points from its ends.
    float subdivision = controlRatio * radius;

    if (isStartOfPart) {
      float moveX;
      if (!hasPrevious) {
        moveX = x0 - segmentWidth / 2f;
      } else {
        moveX = prevX;
      }

      // Keeps the starting point between minX and right.
      moveX = clamp(moveX, minX, right);

      p.moveTo(moveX, y0);
    }

    if (hasNext) {
      // We are drawing a corner.
      p.lineTo(Math.min(rightCoord, right), y0);
      // The curve is only added when the corner starts inside right; otherwise the line just ends
      // at right.
      if (rightCoord <= right) {
        // Control points are subdivision away horizontally from both ends, curving from y0 to y1
        // over the corner.
        p.cubicTo(rightCoord + subdivision, y0, valRight - subdivision, y1, valRight, y1);
      }
    } else {
      // We are drawing the last segment no corner processing since we are at the end.
      float rightX = valRight;
      rightX = clamp(rightX, minX, right);

      p.lineTo(rightX, y0);
    }

    // Always reports an append, so only the first call of a part moves the pen.
    return true;
  }

  @Override
  public boolean appendBackward(Path p, boolean hasPrevious, float prevX, float prevY, float x,
      float y, boolean hasNext, float nextY, float segmentWidth, boolean isStartOfPart,
      int left, int right, int top, int bottom) {
    // Figure out the size of the radius based on the set ratio.
    float radius = cornerRadius;
    if (radius > 1f) {
      radius = Math.max(radius, segmentWidth);
    } else {
      radius = segmentWidth * radius;
    }

    float halfWidth = segmentWidth / 2f;

    // Distance of the curve's control points from its ends.
    float subdivision = controlRatio * radius;

    // Right edge of the segment and the x where the corner ends.
    final float rightValue = x + halfWidth;
    float cornerEnd = rightValue - radius;

    // The minimum x in clipping bounds.
    int minX = (int) Math.min(left, cornerEnd);
    float maxX = right;

    // Past the right bound only a straight line at this height is kept.
    if (cornerEnd >= maxX) {
      // The corner lies past the right bound.
      if (isStartOfPart) {
        p.lineTo(maxX, y);
      }
    } else {
      if (isStartOfPart) {
        p.lineTo(true != hasPrevious ? rightValue : prevX, prevY);
      }

      // Curve from the previous height down to the current one.
      p.cubicTo(rightValue - subdivision, prevY, subdivision + cornerEnd, y, cornerEnd, y);
    }

    // The bottom run goes to the left edge of the segment, not further left than minX.
    p.lineTo(Math.max(minX, x - halfWidth), y);
    return true;
  }
}
