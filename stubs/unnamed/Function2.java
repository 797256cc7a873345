// Stand-in for Guava's AsyncFunction (outside library, not rebuilt here).
package unnamed;

/** Turns the result of one future into the next future of a chain. */
public interface Function2 {
    ListenableFuture apply(Object input) throws Exception;
}
