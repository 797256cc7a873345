// Stand-in for Guava's Supplier (outside library, not rebuilt here).
package unnamed;

/** Supplies a value on each call to get. */
public interface ValueSupplier {
    Object get();
}
