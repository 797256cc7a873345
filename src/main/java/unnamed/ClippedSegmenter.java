package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

/**
 * Point segmentation that clips line segments to the drawing area before adding them to the path.
 */
public final class ClippedSegmenter implements PathSegmenter {

  /**
   * Recycled segment reference to use for drawing purposes.
   */
  private final LineSegment segment = new LineSegment();

  /**
   * Recycled RectF to keep track of the clipping boundaries.
   */
  private final RectF clipRect = new RectF();

  /**
   * Recycled temporary structure to keep track of the intersection
   * points for the clipped line segments
   */
  private final PaintState pointBuffer = new PaintState();

  /**
   * Returns the provided value clamped to the top and bottom of a rectangle.
   */
  private static float clampToRect(float value, RectF rect) {
    return Math.max(rect.top, Math.min(rect.bottom, value));
  }

  @Override
  public boolean appendForward(Path p, boolean forwardDirection, boolean hasPrevious,
      float prevX, float prevY,
      float x, float y,
      boolean hasNext, float nextX, float nextY,
      float segmentWidth, boolean isStartOfPart,
      int left, int right, int top, int bottom) {
    return clipSegment(p, prevX, prevY, hasPrevious, x, y, hasNext, isStartOfPart, false,
        left, right, top, bottom);
  }

  @Override
  public boolean appendBackward(Path p, boolean hasPrevious, float prevX, float prevY,
      float x, float y, boolean hasNext, float nextY, float segmentWidth,
      boolean isStartOfPart, int left, int right, int top, int bottom) {
    return clipSegment(p, prevX, prevY, hasPrevious, x, y, hasNext, false, isStartOfPart,
        left, right, top, bottom);
  }

  /**
   * Returns false only for a lone start without a next point, so the caller keeps treating the
   * next call as start of part.
   */
  public final boolean clipSegment(Path path, float x0, float y0, boolean hasPrevious, float x1,
      float y1, boolean hasNext, boolean isStartOfPart, boolean isEndOfPart, int left, int right,
      int top, int bottom) {
    if (!hasPrevious) {
      if (!hasNext) {
        if (x1 <= right && x1 >= left && y1 <= bottom && y1 >= top) {
          // A single point inside the bounds is drawn as a line 1 px wide.
          path.moveTo(x1 - 0.5f, y1);
          path.lineTo(x1 + 0.5f, y1);
        }
        return true;
      }
      return false;
    }

    // Set up a clip rect based on the current segment bounds.
    final RectF rect = clipRect;
    // The clip rectangle reaches 50 beyond top and bottom, so strokes that leave the area
    // vertically still cross its edge.
    rect.set(left, top - 50, right, bottom + 50);

    // Create a copied segment to make it easy to modify points without worrying
    // about indices.
    final LineSegment seg = segment;
    seg.x1 = x0;
    seg.y1 = y0;
    seg.x2 = x1;
    seg.y2 = y1;

    // Reset the buffer to start collecting points.
    final PaintState points = pointBuffer;
    // Empties the shared buffer; this object is not safe for concurrent callers.
    points.addedCount = -1;

    // Check if the current line is vertical.
    if (x0 == x1) {
      // Since this is technically vertical, we can just cap the y coordinates and move on.
      if ((seg.x1 < rect.left) || (seg.x1 > rect.right) ||
          (seg.y1 < rect.top && seg.y2 < rect.top) ||
          (seg.y1 > rect.bottom && seg.y2 > rect.bottom)) {
        // The line is completely outside of the rectangle, so do not add any points.
      } else {
        points.addPoint(seg.x1, clampToRect(seg.y1, rect));
        points.addPoint(seg.x2, clampToRect(seg.y2, rect));
      }
    } else {
      // x0 differs from x1 here, so the slope is finite.
      float slope = (y1 - y0) / (x1 - x0);

      if (x1 > x0) {
        if ((x1 < rect.left) || (seg.x1 > rect.right)) {
          // Simple segment to be skipped.
          return true;
        }
        // Since the point is moving from left to right adjust from (x0, y0).
        if (seg.x1 < rect.left) {
          // Clip the starting point to lie on the left side of the rectangle.
          seg.y1 = seg.y1 + (rect.left - seg.x1) * slope;
          seg.x1 = rect.left;
        }
        if (seg.x2 > rect.right) {
          // Clip the ending point to lie on the right side of the rectangle.
          seg.y2 = seg.y1 + (rect.right - seg.x1) * slope;
          seg.x2 = rect.right;
        }
      } else if (x1 < x0) {
        if ((x1 > rect.right) || (seg.x1 < rect.left)) {
          // Simple segment to be skipped.
          return true;
        }
        // Since the point is moving from right to left adjust from (x0, y0).
        if (seg.x1 > rect.right) {
          // Clip the starting point to lie on the right side of the rectangle.
          seg.y1 = seg.y1 + (rect.right - seg.x1) * slope;
          seg.x1 = rect.right;
        }
        if (seg.x2 < rect.left) {
          // Clip the ending point to lie on the left side of the rectangle.
          seg.y2 = seg.y1 + (rect.left - seg.x1) * slope;
          seg.x2 = rect.left;
        }
      }

      // Perform vertical checks to figure out if there should be extra features
      // added that may be necessary.
      if ((seg.y1 < rect.top) && (seg.y2 < rect.top)) {
        // Both points are above the top of the rectangle.
        points.addPoint(seg.x1, rect.top);
        points.addPoint(seg.x2, rect.top);
      } else if ((seg.y1 > rect.bottom) && (seg.y2 > rect.bottom)) {
        // Both points are below the bottom of the rectangle.
        points.addPoint(seg.x1, rect.bottom);
        points.addPoint(seg.x2, rect.bottom);
      } else {
        // One point is likely contained within the bounding y-range.
        float ifd = 1 / slope;
        points.addPoint(seg.x1, seg.y1);
        if ((seg.y1 < rect.top) || (seg.y1 > rect.bottom)) {
          // The first point needs clamping.
          float nfd = clampToRect(seg.y1, rect);
          // The first point is moved onto the bound at its own x, then a second point added where
          // the line crosses that bound.
          points.setLastY(nfd);
          points.addPoint(seg.x1 + (nfd - seg.y1) * ifd, nfd);
        }
        // Add the second point for processing.
        points.addPoint(seg.x2, seg.y2);
        if ((seg.y2 < rect.top) || (seg.y2 > rect.bottom)) {
          // The second point needs clamping: move it to where the line crosses the bound.
          float nfd = clampToRect(seg.y2, rect);
          // Example: start (0, 0), slope 2, bound 100 gives crossX = 0 + 0.5 * 100 = 50.
          float crossX = seg.x1 + ifd * (nfd - seg.y1);
          Preconditions.checkState(points.addedCount >= 0, "Attempt to correct a point not added yet");
          ((float[]) points.payload)[points.addedCount] = crossX;
          points.setLastY(nfd);
          points.addPoint(seg.x2, nfd);
        }
      }
    }

    // Append all of the points the buffer to our path outside of the if statement
    // to keep common drawing operations in a single portion of the code.
    if (isEndOfPart) {
      if (points.addedCount >= 0) {
        path.lineTo(((float[]) points.payload)[0], ((float[]) points.secondary)[0]);
        points.appendTo(path);
      }
    } else if (isStartOfPart) {
      if (points.addedCount >= 0) {
        path.moveTo(((float[]) points.payload)[0], ((float[]) points.secondary)[0]);
        points.appendTo(path);
      }
    } else {
      points.appendTo(path);
    }
    return true;
  }
}
