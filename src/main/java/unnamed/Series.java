package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Datamodel class for defining the rendering attributes of a data series in a
 * chart.
 */
public final class Series {
  public final String name;
  public final List<Object> data;
  public KeyedMap attributes;
  public KeyedMap accessors;

  /** Creates a new series with a given name. */
  public Series(String name, List<Object> data) {
    this.attributes = new KeyedMap();
    this.accessors = new KeyedMap();

    // The name is checked only after the maps are created, so a null name fails after that setup
    // work.
    Preconditions.checkNotNull(name, "name");
    this.name = name;
    this.data = data;
  }

  /**
   * Returns the number of points in this series.
   */
  public final int getSize() {
    return data.size();
  }

  /**
   * Returns the accessor for the first key, or else the accessor for the
   * fallback key converted to strings.
   */
  public ValueAccessor getAccessorWithFallback(
      ChartKey checkKey, ChartKey fallbackKey) {
    // The fallback is used only when the first key has no accessor, and its values are then
    // converted to strings.
    ValueAccessor accessor = accessors.lookup(checkKey);
    if (accessor == null) {
      ValueAccessor fallback = accessors.lookup(fallbackKey);
      if (fallback != null) {
        accessor = new StringValueAccessor(fallback);
      }
    }
    // The result is null when neither key has an accessor.
    return accessor;
  }

  /**
   * Returns the value accessor for a particular attribute, or null if one is
   * not available.
   *
   * @param key Identifies the target mapping for this accessor.
   */
  public ValueAccessor getAccessor(ChartKey key) {
    return accessors.lookup(key);
  }

  /**
   * Returns the value accessor for a particular attribute, or a constant
   * accessor returning {@code defaultValue} if one is not available.
   */
  public ValueAccessor getAccessorOrDefault(ChartKey key, Object defaultValue) {
    // The default must be non-null so the constant accessor always has a value to return.
    Preconditions.checkNotNull(defaultValue);
    // This reads the map directly rather than calling lookup, so it bypasses any behaviour that
    // lookup adds.
    ValueAccessor target = (ValueAccessor) accessors.value.get(key);
    if (target != null) {
      return target;
    }
    // A new constant accessor is made on every miss and is not stored in the map.
    return new ConstantAccessor(defaultValue, 0);
  }

  /**
   * Returns the value of the attribute associated with the given name for this
   * series or {@code defaultValue} if no such attribute exists.
   */
  public Object getAttribute(AxisKey attributeName, Object defaultValue) {
    Object value = attributes.value.get(attributeName);
    // A stored null cannot be told apart from a missing attribute, and both return the default.
    if (value != null) {
      return value;
    } else {
      return defaultValue;
    }
  }

  /**
   * Sets the dynamic accessor for a particular attribute.
   *
   * @param key identifies the target mapping for this accessor.
   * @param accessor function to return values for the attribute.
   */
  public void setAccessor(ChartKey key, ValueAccessor accessor) {
    this.accessors.value.put(key, accessor);
  }

  /**
   * Sets a static constant accessor for a particular attribute.
   *
   * @param key Identifies the target mapping for this accessor.
   * @param value Constant value to assign to all points of this series.
   */
  public void setConstantAccessor(final ChartKey key, final Object value) {
    // This replaces any accessor already stored under the same key.
    setAccessor(key, new ConstantAccessor(value, 1));
  }
}
