package unnamed;

/** Auxiliary class for consumable events. */
public final class ConsumableValue {
  public final Object value;
  public boolean consumed;

  /** Constructs a consumable with the given value. */
  public ConsumableValue(Object value) {
    this.value = value;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Requires the exact same runtime class, so subclasses never compare equal.
    Class thisClass = this.getClass();
    Class objClass = obj != null ? obj.getClass() : null;
    if (!AddressUtils.areEqual(thisClass, objClass)) {
      return false;
    }
    if (!(obj instanceof ConsumableValue)) {
      return false;
    }

    // safe because obj is an instance of ConsumableValue
    ConsumableValue other = (ConsumableValue) obj;
    Object thisValue = this.value;
    Object otherValue = other.value;
    // The consumed flag takes part in equality, so a value changes equality once it is consumed.
    return AddressUtils.areEqual(thisValue, otherValue)
        && this.consumed == other.consumed;
  }

  @Override
  public final int hashCode() {
    // Throws if value is null, although equals allows null values.
    return this.value.hashCode() * 31 + CommonUtils.hashBoolean(this.consumed);
  }
}
