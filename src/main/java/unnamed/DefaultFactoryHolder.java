/*
 * Shared singleton built with GraphFactory's leading 0 and no dependencies; the private
 * constructor keeps INSTANCE the only instance.
 */
package unnamed;

/** Default binding of the startup graph with no dependencies. */
final class DefaultFactoryHolder extends GraphFactory {
    static final DefaultFactoryHolder INSTANCE = new DefaultFactoryHolder();

    private DefaultFactoryHolder() {
        super(0);
    }
}
