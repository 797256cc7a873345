// Stand-in for a queued listener notification of Play services' ListenerHolder (outside library, not rebuilt here).
package unnamed;

/** One notification waiting to be delivered to a listener. */
public final class PendingResponse {
    public final Object value;

    public PendingResponse(Object value) {
        this.value = value;
    }
}
