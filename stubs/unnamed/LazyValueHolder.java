// Stand-in for kotlin's SynchronizedLazyImpl behind lazy {} (outside library, not rebuilt here).
package unnamed;

/** Lazy value whose initializer runs once, under a lock, on the first getValue(). */
public final class LazyValueHolder implements LazyValue {
    private static final Object UNINITIALIZED = new Object();

    private Function0 initializer;
    private volatile Object value = UNINITIALIZED;

    public LazyValueHolder(Function0 initializer) {
        this.initializer = initializer;
    }

    @Override
    public Object getValue() {
        Object current = value;
        if (current != UNINITIALIZED) {
            return current;
        }
        synchronized (this) {
            if (value == UNINITIALIZED) {
                value = initializer.invoke();
                initializer = null;
            }
            return value;
        }
    }
}
