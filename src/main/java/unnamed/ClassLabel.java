/*
 * Immutable string label whose equality, hash and string form all come from the name alone.
 * forClass builds one from a class's simple name.
 */
package unnamed;

public final class ClassLabel {

    public final String name;

    public ClassLabel(String name) {
        this.name = name;
    }

    public static ClassLabel forClass(Class cls) {
        // When the check on null passes, the label is the bare simple name. Otherwise the simple
        // name gets the literal prefix "null".
        if (Preconditions.isNullOrEmpty(null)) {
            return new ClassLabel(cls.getSimpleName());
        } else {
            return new ClassLabel("null".concat(String.valueOf(cls.getSimpleName())));
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ClassLabel) {
            ClassLabel label = (ClassLabel)obj;
            return name.equals(label.name);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return name.hashCode();
    }

    @Override
    public final String toString() {
        return name;
    }
}
