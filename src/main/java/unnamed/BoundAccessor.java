package unnamed;

/** Accessor that extracts the upper or lower bound out of a ValueRange object. */
public final class BoundAccessor implements ValueAccessor {
  // Non-zero selects the upper bound, zero the lower bound.
  private final int mode;

  public BoundAccessor(int mode) {
    this.mode = mode;
  }

  @Override
  public Object getValue(Object object, int index, Series series) {
    // Any non-zero mode reads the upper bound; the object must be a ValueRange or the cast throws.
    if (mode != 0) {
      return ((ValueRange) object).getUpper();
    } else {
      return ((ValueRange) object).getLower();
    }
  }
}
