package unnamed;

import android.graphics.Path;

/**
 * Utilities for segmenting paths for lines and bars.
 *
 * <p> Segmentation is implemented as part of the presenter to allow for
 * different methods of segmentation (hard edge lines, rounded corner lines,
 * flush ends on bars, rounded ends on bars)
 * <p>
 * Coordinates provided will be the center of the data point passed in
 * with a specified width.
 */
public interface PathSegmenter {

  /**
   * Appends the information necessary to draw the current segment to the path,
   * moving from left to right.
   *
   * @param p The path to append the new points to.
   * @param forwardDirection {@code true} if the line will return to the
   *     base after it has reached the final point (e.g. for making a filled
   *     line chart). {@code false} if the line will simply extend to the
   *     end.
   * @param hasPrevious whether or not there is a previous point.
   * @param prevX x coordinate of the previous point.
   * @param prevY y coordinate of the previous point.
   * @param x x coordinate of the current point. This coordinate will
   *     always be the center of the segment to draw.
   * @param y y coordinate of the current point.
   * @param hasNext whether or not there is another point following.
   * @param nextX x coordinate of the subsequent point.
   * @param nextY y coordinate of the subsequent point.
   * @param segmentWidth width of the segment
   * @param isStartOfPart whether or not nothing of this part has been appended yet.
   * @param left The x coordinate of the left edge of the drawing area.
   * @param right The x coordinate of the right edge of the drawing area.
   * @param top The y coordinate of the top edge of the drawing area.
   * @param bottom The y coordinate of the bottom edge of the drawing area.
   * @return Whether or not the segment was appended.
   */
  public boolean appendForward(Path p, boolean forwardDirection, boolean hasPrevious,
      float prevX, float prevY,
      float x, float y,
      boolean hasNext, float nextX, float nextY,
      float segmentWidth, boolean isStartOfPart,
      int left, int right, int top, int bottom);

  /**
   * Appends the information necessary to draw the current segment to the path
   * in reverse order (right to left).
   *
   * @param p The path to append the new points to.
   * @param hasPrevious whether or not there is a previous point.
   * @param prevX x coordinate of the previous point.
   * @param prevY y coordinate of the previous point.
   * @param x x coordinate of the current point. This coordinate will
   *     always be the center of the segment to draw.
   * @param y y coordinate of the current point.
   * @param hasNext whether or not there is another point following.
   * @param nextY y coordinate of the subsequent point.
   * @param segmentWidth width of the segment
   * @param isStartOfPart whether or not nothing of this part has been appended yet.
   * @param left The x coordinate of the left edge of the drawing area.
   * @param right The x coordinate of the right edge of the drawing area.
   * @param top The y coordinate of the top edge of the drawing area.
   * @param bottom The y coordinate of the bottom edge of the drawing area.
   * @return Whether or not the segment was appended.
   */
  public boolean appendBackward(Path p, boolean hasPrevious, float prevX,
      float prevY, float x, float y, boolean hasNext,
      float nextY, float segmentWidth, boolean isStartOfPart, int left,
      int right, int top, int bottom);
}
