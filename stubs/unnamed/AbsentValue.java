// Stand-in for Guava's Optional.Absent (outside library, not rebuilt here).
package unnamed;

/** The absent optional; INSTANCE and ABSENT are the one shared object. */
public final class AbsentValue extends OptionalValue {
    public static final AbsentValue INSTANCE = new AbsentValue();
    public static final AbsentValue ABSENT = INSTANCE;

    private AbsentValue() {
    }

    @Override
    public boolean isPresent() {
        return false;
    }

    @Override
    public Object get() {
        throw new IllegalStateException("Optional.get() cannot be called on an absent value");
    }

    @Override
    public Object or(Object defaultValue) {
        if (defaultValue == null) {
            throw new NullPointerException("use Optional.orNull() instead of Optional.or(null)");
        }
        return defaultValue;
    }

    @Override
    public Object orNull() {
        return null;
    }

    @Override
    public OptionalValue transform(Callback2 function) {
        if (function == null) {
            throw new NullPointerException();
        }
        return INSTANCE;
    }

    @Override
    public boolean equals(Object other) {
        return other == this;
    }

    @Override
    public int hashCode() {
        return 0x79a31aac;
    }

    @Override
    public String toString() {
        return "Optional.absent()";
    }
}
