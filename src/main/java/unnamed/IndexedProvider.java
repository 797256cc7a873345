/*
 * Both constructors pass source and kind to ComponentProvider; the third argument only picks an
 * overload and is not kept.
 */
package unnamed;

/** Optional binding of the startup graph: a present override provider (kind 0) or value (kind 1). */
final class IndexedProvider extends ComponentProvider {
    IndexedProvider(Object source, int kind) {
        super(source, kind);
    }

    IndexedProvider(Object source, int kind, Object marker) {
        super(source, kind);
    }
}
