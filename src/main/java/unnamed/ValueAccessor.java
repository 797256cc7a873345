package unnamed;

/** A function from a value object to an accessor value. */
public interface ValueAccessor {
  /** Returns a new value based on arguments to a series. */
  Object getValue(Object value, int index, Series series);
}
