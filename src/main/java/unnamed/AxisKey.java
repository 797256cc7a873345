/*
 * Defines shared attribute keys for a series, such as axis names and an accessible series name,
 * which Series.getAttribute looks attributes up by.
 */
package unnamed;

/** Keys for the attributes of a series. */
public final class AxisKey extends NamedKey {
  public static final AxisKey MEASURE_AXIS_NAME =
      new AxisKey("aplos.measure_axis_name");
  public static final AxisKey DOMAIN_AXIS_NAME =
      new AxisKey("aplos.domain_axis_name");
  public static final AxisKey ACCESSIBLE_SERIES_NAME =
      new AxisKey("aplos.accessible_series_name");

  public AxisKey(String key) {
    super(key);
  }
}
