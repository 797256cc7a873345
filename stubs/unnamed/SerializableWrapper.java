// Stand-in for Guava's Suppliers.MemoizingSupplier (outside library, not rebuilt here).
package unnamed;

import java.io.Serializable;

/** Serializable form of the memoizing supplier: one call to the wrapped supplier, then its value. */
public final class SerializableWrapper implements ValueSupplier, Serializable {
    private static final long serialVersionUID = 0L;

    private final ValueSupplier delegate;
    private transient volatile boolean initialized;
    private transient Object value;

    public SerializableWrapper(ValueSupplier delegate) {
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
                }
            }
        }
        return value;
    }

    @Override
    public String toString() {
        return "Suppliers.memoize(" + (initialized ? "<supplier that returned " + value + ">" : delegate) + ")";
    }
}
