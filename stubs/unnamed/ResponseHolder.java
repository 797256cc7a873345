// Stand-in for the posting wrapper of Play services' ListenerHolder (outside library, not rebuilt here).
package unnamed;

/** Carries a notification to the listener's thread. */
public final class ResponseHolder {
    public final Object pending;

    public ResponseHolder(PendingResponse pending) {
        this.pending = pending;
    }
}
