package unnamed;

/** A range with fixed bounds. */
public final class ConstantRange extends ValueRange {
  private final Double upper;
  private final Double lower;

  /**
   * Creates a new instance of this class.
   */
  public ConstantRange(Double upper, Double lower) {
    // The constructor takes the upper bound first, unlike ListRange, which takes the lower bounds
    // first.
    this.upper = upper;
    this.lower = lower;
  }

  @Override
  public Double getUpper() {
    return upper;
  }

  @Override
  public Double getLower() {
    return lower;
  }
}
