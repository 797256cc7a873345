/*
 * Singleton whose get builds a new Channel(0) on every call, so no two callers share a channel
 * instance.
 */
package unnamed;

/** Default channel binding of the startup graph: the clock channel built with 0. */
final class DefaultServiceHolder extends GraphFactory {
    static final DefaultServiceHolder INSTANCE = new DefaultServiceHolder();

    private DefaultServiceHolder() {
        super(0);
    }

    @Override
    public Object get() {
        return new Channel(0);
    }
}
