package unnamed;

import android.graphics.Path;
import android.graphics.PathEffect;
import android.view.View;

/**
 * Builds line, point and fill paths from point data in view coordinates; path building and bounds
 * computation both lock on this object.
 */
final class PathRenderer extends BaseRenderer {

  /**
   * Path through all non-missing points.
   */
  public final Path linePath = new Path();

  /**
   * Path with a circle for each visible point.
   */
  public final Path pointPath = new Path();

  /**
   * Path for filling between the points and their base line.
   */
  public final Path fillPath = new Path();

  /**
   * Extra path that is rewound together with the others.
   */
  public final Path scratchPath = new Path();

  /**
   * Builds the individual segments between points, so that different kinds of formatting
   * (e.g. rounded corners) can be plugged in.
   */
  public PathSegmenter segmenter;

  public int lineWidth;

  public int lineColor;

  /** Whether the line path is built. */
  public boolean drawLine;

  public int fillColor;

  public PathEffect pathEffect;

  /** Radius of the circle added for each point. */
  public int pointRadius;

  /** Whether the fill path is built. */
  public boolean drawFill;

  public boolean antiAlias;

  /**
   * How points are shown: 1 adds no circles, 3 skips points whose value is zero.
   */
  public int pointMode;

  private final PointData lineData;

  private final PointData fallbackData;

  /**
   * The primary data given to the base class is kept as lineData so computeBounds can switch back
   * to it.
   */
  public PathRenderer() {
    super(new PrimaryPointData());
    lineData = (PointData) data;
    fallbackData = new BasicPointData();
  }

  private final void appendSegments(boolean forwardDirection, Path p, PointData data, int left,
      int right, int top, int bottom) {
    // The first thing that needs to be done is to find the range for which points should
    // be set. Points are avoided if they are too far outside of the view bounds and do not
    // provide useful information.
    int size = data.size();
    // Same as size; this bounds the search for the first point, size bounds the one-point
    // extension past the end.
    int numValues = data.size();

    int startIdx = -1;
    for (int i = 0; i < numValues; i++) {
      float x = Math.round(data.getX(i));
      Double value = data.getValue(i);
      if ((x >= left) && (value != null)) {
        startIdx = i;
        break;
      }
    }
    // startIdx stays -1 when no point with a value lies at or right of left, and then nothing is
    // appended.
    if (startIdx > 0) {
      // Start one point earlier so that the line enters the visible area.
      if (data.getValue(startIdx - 1) != null) {
        startIdx = startIdx - 1;
      }
    }

    if (startIdx >= 0) {
      int endIdx = startIdx;
      // The search never goes below startIdx, so endIdx >= startIdx; if no point is left of right,
      // endIdx stays at startIdx.
      for (int i = data.size() - 1; i >= startIdx; --i) {
        float x = Math.round(data.getX(i));
        Double value = data.getValue(i);
        if ((x <= right) && (value != null)) {
          endIdx = i;
          break;
        }
      }
      if (endIdx < size - 1) {
        // End one point later so that the line leaves the visible area.
        if (data.getValue(endIdx + 1) != null) {
          endIdx = endIdx + 1;
        }
      }

      // Segments will only be drawn if two consecutive points are not missing.
      boolean prevMissing = true;
      int segmentStart = startIdx;
      int segmentEnd;

      // Iterate through the points we are planning to use and start adding the line segments.
      for (int i = startIdx; i <= endIdx; i++) {
        // A new segment begins at the first point after a missing one, or at startIdx.
        if (true == prevMissing) {
          segmentStart = i;
        }
        Double value = data.getValue(i);
        // NaN counts as missing here, while the range search above only rejects null.
        boolean missing = ((value == null) || (Double.isNaN(value)));
        if (missing) {
          if (prevMissing) {
            continue;
          }
          // A missing point closes the run at the point before it.
          segmentEnd = i - 1;
        } else if (i == endIdx) {
          segmentEnd = i;
        } else {
          // A present point that is not the last keeps the run open; nothing is appended yet.
          prevMissing = missing;
          continue;
        }

        // Draw the line in the forward direction.
        final float width = data.getWidth();
        float x = Math.round(data.getX(segmentStart));
        float y = Math.round(data.getY(segmentStart) + 0);
        boolean startOfPart = true;
        float prevX = 0f;
        float prevY = 0f;
        float nextX = 0f;
        float nextY = 0f;
        boolean hasPrev = false;
        // j is advanced inside the hasNext test, so each point is visited once and the last call
        // gets hasNext false.
        for (int j = segmentStart; j <= segmentEnd;) {
          boolean hasNext = (++j <= segmentEnd);
          if (hasNext) {
            nextX = Math.round(data.getX(j));
            nextY = Math.round(data.getY(j) + 0);
          }
          // Once a segmenter reports that it appended, startOfPart stays false for the rest of
          // this run.
          startOfPart &=
              !segmenter.appendForward(p, forwardDirection, hasPrev, prevX, prevY, x,
                  y, hasNext, nextX, nextY, width, startOfPart, left, right, top, bottom);
          prevX = x;
          prevY = y;
          x = nextX;
          y = nextY;
          hasPrev = true;
        }

        // Only the fill pass walks back along the base line, so the fill encloses the area between
        // line and base.
        if (forwardDirection) {
          // Walk back along the base line towards the beginning of the segment.
          float prevBaseY = Math.round(data.getBaseY(segmentEnd));
          float baseX = Math.round(data.getX(segmentEnd));
          float baseY = Math.round(data.getBaseY(segmentEnd));
          boolean hasPrevBase = false;
          boolean backwardStart = true;
          int j = segmentEnd;
          while (j >= segmentStart) {
            boolean hasNext = (--j >= segmentStart);
            if (hasNext) {
              nextX = Math.round(data.getX(j));
              nextY = Math.round(data.getBaseY(j));
            }
            // prevX still holds the last x from the forward walk for the first backward call.
            backwardStart &= !segmenter.appendBackward(p, hasPrevBase, prevX, prevBaseY, baseX,
                baseY, hasNext, nextY, width, backwardStart, left, right, top, bottom);
            prevX = baseX;
            prevBaseY = baseY;
            baseY = nextY;
            hasPrevBase = true;
            baseX = nextX;
          }
        }

        prevMissing = missing;
      }
    }
  }

  @Override
  public final void computeBounds(ScaleConfig xConfig, ScaleConfig yConfig, Series domainData,
      ValueAccessor renderData, boolean interactionResolved) {
    synchronized (this) {
      RenderData originalData = this.data;

      // Line data is used only when interaction is resolved; the source is moved over on a switch
      // so both read the same series.
      PointData target = interactionResolved ? lineData : fallbackData;
      if (target != originalData) {
        target.setSource(((PointData) originalData).getSource());
        this.data = target;
        originalData = target;
      }
      if (xConfig != null) {
        xConfig.refresh();
        ((PointData) originalData).setOffset(0.0F);
      }
      super.computeBounds(xConfig, yConfig, domainData, renderData, interactionResolved);
    }
  }

  /**
   * Rebuilds the line, point and fill paths for the provided host, if the data has changed.
   */
  public final void updatePaths(View host) {
    synchronized (this) {
      // Paths are only rebuilt when the data is marked dirty; dirty is cleared at the end.
      if (!dirty) {
        return;
      }
      int left = host.getPaddingLeft();
      int right = host.getWidth() - host.getPaddingRight();
      int top = host.getPaddingTop();
      int bottom = host.getHeight() - host.getPaddingBottom();

      // Make sure that previous state is cleared before performing new operations.
      Path linePath = this.linePath;
      linePath.rewind();

      // Cache the local data for convenience. Its size will be used as the loop boundary for
      // rendering
      PointData data = (PointData) this.data;
      int count = data.size();
      if (drawLine && count > 0) {
        appendSegments(false, linePath, data, left, right, top, bottom);
      }

      scratchPath.rewind();

      Path pointPath = this.pointPath;
      pointPath.rewind();

      // Mode 1 adds no circles; mode 3 also skips zero values.
      if (pointMode != 1) {
        // Add a circle for each visible point that has a value.
        for (int i = 0; i < count; i++) {
          float x = data.getX(i);
          x = Math.round(x);
          Double value = data.getValue(i);
          boolean skipped = ((value == null) || ((pointMode == 3) && (value == 0)));
          if (skipped) {
            continue;
          }
          final float y = data.getY(i);
          float roundedY = Math.round(y);
          // Points whose rounded position is outside the padded host area get no circle.
          if ((x < left) || (x > right) || (roundedY < top) || (roundedY > bottom)) {
            continue;
          }
          pointPath.addCircle(x, roundedY, pointRadius, Path.Direction.CW);
        }
      }

      // If this is a fill type graph draw the fill path.
      Path fillPath = this.fillPath;
      fillPath.rewind();
      if ((drawFill) && (count > 0)) {
        appendSegments(true, fillPath, data, left, right, top, bottom);
        // Closing joins the last base point back to the first line point.
        fillPath.close();
      }
      dirty = false;
    }
  }
}
