// Stand-in for Play services' GoogleApiManager message payload (outside library, not rebuilt here).
package unnamed;

/** A request sent to a client's manager, with the manager's sequence number when it was sent and the client. */
public final class ManagerMessage {
    public final UnregisterRequest request;
    public final int sequence;
    public final ApiClient client;

    public ManagerMessage(UnregisterRequest request, int sequence, ApiClient client) {
        this.request = request;
        this.sequence = sequence;
        this.client = client;
    }
}
