/*
 * Wraps another EndpointCallback and updates the client's connection bookkeeping before each
 * forwarded event. A set flag on initiation requests the connection, while a failed resolution or
 * a lost endpoint cancels it. In each forwarding method the client call comes before the delegate
 * call, and onStop is not forwarded.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class ForwardingCallback extends EndpointCallback {
    final ConnectionsClient client;
    private final EndpointCallback delegate;

    public ForwardingCallback(ConnectionsClient client, EndpointCallback delegate)
    {
        this.client = client;
        this.delegate = delegate;
    }

    @Override
    public final void onConnectionInitiated(String endpointId, BooleanHolder connectionPair)
    {
        if (connectionPair.value)
            client.requestConnection(endpointId);
        delegate.onConnectionInitiated(endpointId, connectionPair);
    }

    @Override
    public final void onEndpointFound(String endpointId, ConnectionResolution completionSource)
    {
        if (!completionSource.value.a())
            client.cancelConnection(endpointId);
        delegate.onEndpointFound(endpointId, completionSource);
    }

    @Override
    public final void onEndpointLost(String endpointId)
    {
        client.cancelConnection(endpointId);
        delegate.onEndpointLost(endpointId);
    }

    @Override
    public final void onStop() {
    }
}
