package unnamed;

/**
 * Simple data holder class to hold the coordinate of a line segment.
 */
final class LineSegment {
  public float x1;
  public float y1;
  public float x2;
  public float y2;

  public LineSegment() {}
}
