/*
 * Adapts a Function1 to the abt observer type by forwarding each value to it. Equality and hash
 * come from the wrapped function, so two wrappers around the same function count as the same
 * observer.
 */
package unnamed;

final class FunctionObserver implements abt {
    private final Function1 callback;

    public FunctionObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void a(Object arg) {
        this.callback.a(arg);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof abt) {
            return (other instanceof FunctionObserver) && fhk.b(this.callback, ((FunctionObserver) other).callback);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
