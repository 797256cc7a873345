/*
 * Declares the shared keys under which a Series stores its value accessors, such as measure,
 * domain, color and accessible values; Series.getAccessor and its fallback variants look accessors
 * up by these keys.
 */
package unnamed;

/** Keys for the value accessors of a series. */
public final class ChartKey extends NamedKey {
  public static final ChartKey MEASURE = new ChartKey("aplos.measure");
  public static final ChartKey MEASURE_OFFSET =
      new ChartKey("aplos.measure_offset");
  public static final ChartKey NUMERIC_DOMAIN =
      new ChartKey("aplos.numeric_domain");
  public static final ChartKey ORDINAL_DOMAIN =
      new ChartKey("aplos.ordinal_domain");
  public static final ChartKey PRIMARY_COLOR =
      new ChartKey("aplos.primary.color");
  public static final ChartKey ACCESSIBLE_MEASURE =
      new ChartKey("aplos.accessibleMeasure");
  public static final ChartKey ACCESSIBLE_DOMAIN =
      new ChartKey("aplos.accessibleDomain");

  public ChartKey(String key) {
    super(key);
  }
}
