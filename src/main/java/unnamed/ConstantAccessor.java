package unnamed;

/**
 * Value accessor that simply returns a constant value.
 */
public final class ConstantAccessor implements ValueAccessor {
  final Object constant;
  private final int kind;

  /**
   * Creates a new delegate around the constant value.
   */
  public ConstantAccessor(Object constant, int kind) {
    super();
    // The kind is stored but getValue never reads it.
    this.kind = kind;
    this.constant = constant;
  }

  @Override
  public Object getValue(Object object, int index, Series series) {
    // The arguments are ignored, so every point of the series gets the same value.
    return constant;
  }
}
