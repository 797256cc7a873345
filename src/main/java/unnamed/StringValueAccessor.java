package unnamed;

/**
 * Value accessor that simply converts another value accessor's object by
 * calling its toString() method.
 */
final class StringValueAccessor implements ValueAccessor {
  private final ValueAccessor delegate;

  /** Wraps the given accessor. */
  public StringValueAccessor(ValueAccessor delegate) {
    super();
    this.delegate = delegate;
  }

  @Override
  public Object getValue(Object object, int index, Series series) {
    Object value = delegate.getValue(object, index, series);
    if (value == null) {
      // A null delegate value becomes the literal string "null", not an empty string.
      return "null";
    } else {
      return value.toString();
    }
  }
}
