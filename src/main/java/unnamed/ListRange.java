package unnamed;

import java.util.List;

/** A range whose bounds are read from two lists at the current index. */
public final class ListRange extends ValueRange {
  final List<Double> upperValues;
  final List<Double> lowerValues;

  /** Creates a new instance of this class. */
  public ListRange(List<Double> lowers, List<Double> uppers) {
    super();
    this.lowerValues = lowers;
    this.upperValues = uppers;
  }

  @Override
  public Double getUpper() {
    // The bounds are read at the current index, which the shared list iterator moves, so both
    // lists must be at least that long.
    return upperValues.get(index);
  }

  @Override
  public Double getLower() {
    return lowerValues.get(index);
  }
}
