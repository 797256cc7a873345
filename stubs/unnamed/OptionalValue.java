// Stand-in for Guava's Optional (outside library, not rebuilt here).
package unnamed;

/** A value that is either present (ValueHolder) or absent (AbsentValue). */
public abstract class OptionalValue {
    OptionalValue() {
    }

    /** A present optional; the value must not be null. */
    public static OptionalValue of(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return new ValueHolder(value);
    }

    /** Same as of. */
    public static OptionalValue g(Object value) {
        return of(value);
    }

    /** Present for a non-null value, absent for null. */
    public static OptionalValue fromNullable(Object value) {
        return value == null ? AbsentValue.INSTANCE : new ValueHolder(value);
    }

    /** Same as fromNullable. */
    public static OptionalValue ofNullable(Object value) {
        return fromNullable(value);
    }

    public abstract boolean isPresent();

    /** The value; IllegalStateException when absent. */
    public abstract Object get();

    /** The value, or the default when absent. */
    public abstract Object or(Object defaultValue);

    /** Same as or. */
    public final Object orElse(Object defaultValue) {
        return or(defaultValue);
    }

    /** The value, or null when absent. */
    public abstract Object orNull();

    /** The function's result on the value, wrapped; absent stays absent. */
    public abstract OptionalValue transform(Callback2 function);
}
