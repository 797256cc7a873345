// Stand-in for kotlin.jvm.internal.AdaptedFunctionReference (outside library, not rebuilt here).
package unnamed;

import java.util.Objects;

/** Base of method references adapted to a function type: the bound receiver and the referenced method. */
public abstract class AdaptedFunctionReference {
    protected final Object receiver;
    private final Class owner;
    private final String name;
    private final String signature;

    protected AdaptedFunctionReference(Object receiver, Class owner, String name, String signature) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }

    /** Two references are equal when they bind the same receiver to the same method. */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdaptedFunctionReference)) {
            return false;
        }
        AdaptedFunctionReference that = (AdaptedFunctionReference) other;
        // Kotlin's AdaptedFunctionReference also compares arity, flags and whether the owner is
        // top-level; this stub compares only the receiver, owner, name and signature.
        return Objects.equals(receiver, that.receiver) && owner.equals(that.owner) && name.equals(that.name)
                && signature.equals(that.signature);
    }

    @Override
    public int hashCode() {
        return Objects.hash(receiver, owner, name, signature);
    }

    @Override
    public String toString() {
        return "function " + name + " (Kotlin reflection is not available)";
    }
}
