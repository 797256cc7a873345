// Stand-in for Guava's Optional.Present (outside library, not rebuilt here).
package unnamed;

/** A present optional value. */
public final class ValueHolder extends OptionalValue {
    public final Object value;

    ValueHolder(Object value) {
        this.value = value;
    }

    @Override
    public boolean isPresent() {
        return true;
    }

    @Override
    public Object get() {
        return value;
    }

    @Override
    public Object or(Object defaultValue) {
        if (defaultValue == null) {
            throw new NullPointerException("use Optional.orNull() instead of Optional.or(null)");
        }
        return value;
    }

    @Override
    public Object orNull() {
        return value;
    }

    @Override
    public OptionalValue transform(Callback2 function) {
        Object result = function.apply(value);
        if (result == null) {
            throw new NullPointerException("the Function passed to Optional.transform() must not return null.");
        }
        return new ValueHolder(result);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ValueHolder && value.equals(((ValueHolder) other).value);
    }

    @Override
    public int hashCode() {
        return 0x598df91c + value.hashCode();
    }

    @Override
    public String toString() {
        return "Optional.of(" + value + ")";
    }
}
