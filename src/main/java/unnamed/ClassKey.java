/*
 * Wraps a Class so it can serve as a map key, comparing by class identity.
 */
package unnamed;

/**
 * Key made from a class: two keys are equal when they were made from the same class.
 */
public final class ClassKey {
    private final Class<?> type;

    private ClassKey(Class<?> type) {
        this.type = type;
    }

    public static ClassKey forClass(Class<?> type) {
        return new ClassKey(type);
    }

    @Override
    public boolean equals(Object other) {
        // Reference comparison is enough because a class has one Class object per loader; a
        // subclass does not match its parent.
        return other instanceof ClassKey && ((ClassKey) other).type == type;
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }
}
