// Stand-in for Guava's Suppliers.NonSerializableMemoizingSupplier (outside library, not rebuilt here).
package unnamed;

/** Calls the wrapped supplier once, on the first get, and returns that value from then on. */
public final class PlainWrapper implements ValueSupplier {
    private volatile ValueSupplier delegate;
    private volatile boolean initialized;
    private Object value;

    public PlainWrapper(ValueSupplier delegate) {
        if (delegate == null) {
            throw new NullPointerException();
        }
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    value = delegate.get();
                    initialized = true;
                    // The supplier is not needed again and may hold on to a lot.
                    delegate = null;
                }
            }
        }
        return value;
    }

    @Override
    public String toString() {
        ValueSupplier current = delegate;
        return "Suppliers.memoize(" + (current == null ? "<supplier that returned " + value + ">" : current) + ")";
    }
}
