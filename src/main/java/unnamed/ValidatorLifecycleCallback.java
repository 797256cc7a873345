/*
 * Turns Nearby connection lifecycle events into manager transitions. A lost endpoint resets the
 * manager and reports callback 2, an initiated connection moves it to connecting and registers the
 * payload listener for that endpoint, and a successful connection result marks it connected.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.common.api.Status;

final class ValidatorLifecycleCallback extends EndpointCallback {
  final ValidatorConnectionManager manager;
  
  public ValidatorLifecycleCallback(ValidatorConnectionManager manager) {
    super();
    this.manager = manager;
  }
  
  @Override
  public final void onEndpointLost(String endpointId) {
    Log.i("ValidatorConMgr", "onDisconnected");
    ValidatorConnectionManager validatorConnManager = manager;
    validatorConnManager.transition(1);
    validatorConnManager.stateListener.sendCallbackMessage(2, null);
  }
  
  @Override
  public final void onConnectionInitiated(String endpointId, BooleanHolder i) {
    Log.i("ValidatorConMgr", "onConnectionInitiated");
    ValidatorConnectionManager manager = this.manager;
    // Runs the connection-request event before remoteEndpoint is replaced below.
    manager.transition(3);
    manager.remoteEndpoint = new DeviceId(endpointId);
    ApiClient nearbyClient = manager.nearbyClient;
    ListenerHolder listenerKey = nearbyClient.registerListener(manager.connectionListener, PayloadUpdateHandler.class.getName());
    RequestBuilder builder = new RequestBuilder();
    builder.executeMethod = new ConnectionAction(endpointId, listenerKey, 1);
    builder.flags = 1227;
    // Executed with no failure listener.
    nearbyClient.execute(builder.build());
  }
  
  @Override
  public final void onEndpointFound(String endpointId, ConnectionResolution result) {
    Status status = result.value;
    Log.i("ValidatorConMgr", "onConnectionResult: ".concat(String.valueOf(status.f)));
    // Only a successful status advances to connected; any other is just logged.
    if (status.a()) {
      manager.transition(4);
    }
  }
}
