/*
 * Returns one field of the object given to apply, picked by the index set at construction, so the
 * object passed must be of the type that index casts to.
 */
package unnamed;

/**
 * A function that extracts a field from a field-containing object.
 */
public final class FieldExtractor implements Callback2 {
  private final int fieldIndex;

  public FieldExtractor(int fieldIndex) {
    this.fieldIndex = fieldIndex;
  }

  @Override
  public final Object apply(Object ref) {
    int field = fieldIndex;
    switch (field) {
      case 0:
        return ((SeriesState) ref).valueRenderer;
      case 1:
        return ((ScopeEntry) ref).registry;
      case 2:
        return ((SeriesState) ref).gridRenderer;
      // Any index besides 0 to 2, including negative ones, reads config from a SeriesState.
      default:
        return ((SeriesState) ref).config;
    }
  }

}
