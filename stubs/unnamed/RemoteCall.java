// Stand-in for Play services' RemoteCall (outside library, not rebuilt here).
package unnamed;

/** The body of an API call: runs against the connected client and ends the completion source (an {@link Animator2}). */
public interface RemoteCall {
    void invoke(Object client, Object completionSource);
}
