// Stand-in for androidx CallbackToFutureAdapter.Resolver (outside library, not rebuilt here).
package unnamed;

/** Starts some callback-based work that completes the given completer; returns a debug tag. */
public interface Callback1 {
    Object apply(Request completer) throws Exception;
}
