/*
 * On a failed connection task, cancels the endpoint's connection unless the failure is a
 * StatusException with code 8003. Any other exception, including one that is not a
 * StatusException, triggers cancelConnection.
 */
package unnamed;

public final class ConnectionFailureHandler implements FailureListener {
    final ConnectionsClient client;
    final String endpointId;

    public ConnectionFailureHandler(ConnectionsClient client, String endpointId)
    {
        this.endpointId = endpointId;
        this.client = client;
    }

    @Override
    public final void onFailure(Exception failure)
    {
        if (!(failure instanceof StatusException) || ((StatusException)failure).getStatusCode() != 8003)
            client.cancelConnection(endpointId);
    }
}
