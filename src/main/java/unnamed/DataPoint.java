package unnamed;

/**
 * Coordinate in chart space, consisting of an x position, a y position, and the
 * corresponding value data.
 */
public final class DataPoint {
  public Series series;
  public Object value;

  public float xPosition;
  public float yPosition;

  public DataPoint() {}

  /**
   * This constructor takes an argument that is ignored, so it leaves every field at its default.
   */
  public DataPoint(int ignored) {}
}
