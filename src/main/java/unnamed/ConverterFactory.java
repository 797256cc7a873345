/*
 * Startup-graph factory that forwards its single dependency to GraphFactory after the leading 0.
 */
package unnamed;

/** Factory of the startup graph: converter built from the root binding. */
final class ConverterFactory extends GraphFactory {
    ConverterFactory(Object p0) {
        super(0, p0);
    }
}
