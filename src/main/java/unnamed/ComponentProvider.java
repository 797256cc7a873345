/*
 * Wraps a binding in an OptionalValue on each get, resolving it only for kind 1.
 */
package unnamed;

/**
 * Provider of an optional binding: kinds 0 and 2 give the bound provider itself (an override
 * provider that callers resolve against their default), kind 1 gives the bound provider's value.
 */
public class ComponentProvider implements Factory {
    final Object source;
    final int kind;

    public ComponentProvider(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    /**
     * The marker bytes are ignored.
     */
    public ComponentProvider(Object source, int kind, byte[] marker) {
        this(source, kind);
    }

    @Override
    public OptionalValue get() {
        // Any kind other than 1, not only 0 and 2, returns the source itself wrapped.
        if (kind == 1) {
            return OptionalValue.of(GraphFactory.valueOf(source));
        }
        return OptionalValue.of(source);
    }
}
