// Stand-in for Guava's ClosingFuture.AsyncClosingFunction (outside library, not rebuilt here).
package unnamed;

/** A step of a FutureWrapper chain: maps a value (or failure) to the next FutureWrapper. */
public interface AsyncFunction {
    /** The first argument is the closer of the chain; no step here registers anything with it. */
    FutureWrapper apply(DeviceId closer, Object input) throws Exception;
}
