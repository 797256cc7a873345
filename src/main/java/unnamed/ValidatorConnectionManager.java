/*
 * Drives one Nearby Connections session through an integer state: 1 idle, 2 discovering, 3
 * connecting, 4 connected, 5 advertising. Callers and callbacks feed numbered events into
 * transition, which checks the role fixed at construction and the current state before it starts
 * discovery or advertising, requests a connection, sends pendingMessage or handles a timeout.
 * Results and rejections go to stateListener as numbered callback messages, and failures of the
 * asynchronous Nearby tasks go to one shared failure listener. The lifecycle callback created here
 * calls back into transition as the link comes up or drops.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.nearby.connection.AdvertisingOptions;
import com.google.android.gms.nearby.connection.DiscoveryOptions;
import com.google.android.gms.nearby.connection.Strategy;

import java.util.UUID;

/**
 * This class manages the Nearby Connections link used by the validator
 */
public final class ValidatorConnectionManager {
  /** Stores the current state of the connection */
  public int state = 1;
  
  /** Timer started while discovering, advertising or connecting */
  public final EventLogger timer = new EventLogger("ValidatorConMgr", new TimeoutRunnable(this, 17));
  /**
   * Payload listener; it is registered with the client only when a connection is initiated, not by
   * this class.
   */
  public final PayloadUpdateHandler connectionListener = new PayloadUpdateHandler(this);
  /**
   * Passed to the client under the "discovery" key each time discovery starts.
   */
  private final CallbackWrapper discoveryListener = new CallbackWrapper(this, null);

  public ConnectionsClient nearbyClient;
  /** Message waiting to be sent to the remote endpoint */
  SpotTestRequestMessage pendingMessage;
  /**
   * Fixes the role for the whole session: discovery is allowed only when false, and advertising
   * only when true.
   */
  private final boolean isAdvertising;
  /** Where connection status is reported */
  public final CallbackWrapper stateListener;
  /** Key used when advertising and requesting a connection */
  public String advertisingPairKey;
  /**
   * Added as a failure listener to each asynchronous task that transition starts: discovery, the
   * connection request, advertising and payload sends.
   */
  private final FailureListener resultCallback = new ManagerFailureListener(this, 2);
  /** Callback for connection lifecycle events */
  private final EndpointCallback connectionLifecycle = new ValidatorLifecycleCallback(this);
  /**
   * Read by the connection request and by payload sends; the lifecycle callback replaces it when a
   * connection is initiated.
   */
  public DeviceId remoteEndpoint;

  /**
   * The client's api is set before the client is stored, because every listener registration below
   * goes through client.api.
   */
  public ValidatorConnectionManager(Context context, boolean isAdvertising, CallbackWrapper callback) {
    ConnectionsClient client = new ConnectionsClient(context);
    client.api = FastPairListenerManager.getInstance(client);
    nearbyClient = client;
    this.isAdvertising = isAdvertising;
    stateListener = callback;
  }

  /**
   * Logs both state names before the field changes, so the log shows each step of the state
   * machine.
   */
  private void setState(int newState) {
    String oldState = BundleUtils2.stateName(this.state);
    String newStateString = BundleUtils2.stateName(newState);
    Log.i("ValidatorConMgr", String.format("state change from %s to %s", oldState, newStateString));
    this.state = newState;
  }
  
  /**
   * Events count from 1, hence the switch on event-1: 1 resets, 2 starts discovery, 3 requests a
   * connection, 4 marks connected, 5 starts advertising, 6 sends pendingMessage, and any other
   * value is handled as a timeout. Start and connect events that arrive in the wrong state return
   * without changing anything.
   */
  public final void transition(int event) {
    switch (event-1) {
    case 0: // reset
      setState(1);
      return;
    case 1: // start discovery
      // A discovery request in the advertising role is rejected with callback 6 instead of being
      // ignored.
      if (!this.isAdvertising) {
        // Discovery starts only from idle; a repeated request while discovering does nothing.
        if (this.state == 1) {
          setState(2);
          // The timer starts before the asynchronous start, so the timeout branch can later stop
          // discovery if no connection follows.
          timer.start();

          ConnectionsClient connClient = this.nearbyClient;
          CallbackWrapper discoveryCallback = this.discoveryListener;
          
          DiscoveryOptions discoveryOpts = new DiscoveryOptions();
          discoveryOpts.strategy = Strategy.b;
          int[] mediums = discoveryOpts.discoveryMediums;
          
          // A medium list clears every enable flag first, so only the listed mediums end up on;
          // with no list the option defaults stay.
          if (mediums != null && mediums.length > 0) {
            discoveryOpts.enableBle = false;
            discoveryOpts.enableBluetooth = false;
            discoveryOpts.enableNfc = false;
            discoveryOpts.enableWifiAware = false;
            discoveryOpts.enableWifiLan = false;
            for (int i = 0; i < mediums.length; i++) {
              int medium = mediums[i];
              switch (medium) {
                case 2:
                  discoveryOpts.enableBluetooth = true;
                  break;
                // Medium 11 is accepted without turning on any flag.
                case 11:
                  break;
                case 4:
                  discoveryOpts.enableBle = true;
                  break;
                case 5:
                  discoveryOpts.enableWifiLan = true;
                  break;
                case 6:
                  discoveryOpts.enableWifiAware = true;
                  break;
                case 7:
                  discoveryOpts.enableNfc = true;
                  break;
                // An unknown medium is logged and skipped; it enables nothing.
                default:
                  Log.d("NearbyConnections", CommonUtils.concatInt(medium, "Illegal discovery medium "));
                  break;
              }
            }
          }
          
          // Power level and low-power flag are made consistent: level 0 with lowPower false
          // becomes 3, level 0 with lowPower true becomes 1, and a set level gives lowPower true
          // for any value other than 3.
          if (discoveryOpts.powerLevel == 0) {
            discoveryOpts.powerLevel = true != discoveryOpts.lowPower ? 3 : 1;
          } else {
            discoveryOpts.lowPower = discoveryOpts.powerLevel != 3;
          }
          
          // The returned holder is both given to the builder and captured by the start method, so
          // the registration and the discovery call refer to the same listener.
          ListenerHolder listenerKey = connClient.api.register(connClient, discoveryCallback, "discovery");
          FastPairListenerManager fastPairListenerMgr = connClient.api;
          RegistrationBuilder builder = new RegistrationBuilder();
          builder.listenerHandle = listenerKey;
          builder.registerMethod = new DiscoveryStarter(listenerKey, discoveryOpts, 0);
          builder.unregisterMethod = new ConnectionOperation(7);
          builder.methodKey = 1267;

          // Success is reported to DiscoveryStartedListener; failure is both logged and passed to
          // the shared failure listener.
          ResultTask result = fastPairListenerMgr.registerListener(connClient, builder.build());
          result.addSuccessListener(new DiscoveryStartedListener(discoveryOpts));
          result.addFailureListener(new DiscoveryFailureLogger());
          result.addFailureListener(this.resultCallback);
        }
      } else {
        stateListener.sendCallbackMessage(6, null);
      }
      return;
    case 2: // request a connection
      // Cancelled for every connection request, even one that is then ignored because the state is
      // neither 2 nor 5.
      timer.cancel();
      // From discovering: discovery is stopped before the state becomes 3 and the request goes out
      // to remoteEndpoint.
      if (this.state == 2) {
        Log.i("ValidatorConMgr", String.format("Sending a connection request to endpoint %s", this.remoteEndpoint));
        this.nearbyClient.stopDiscovery();
        setState(3);
        ConnectionsClient connClient = this.nearbyClient;
        String pairKey = this.advertisingPairKey;
        Object remoteEndpoint = this.remoteEndpoint.endpointId;
        EndpointCallback connectionHandler = this.connectionLifecycle;
        
        // The lifecycle callback is wrapped and registered so events for this connection reach
        // ValidatorLifecycleCallback.
        ForwardingCallback forwardingCallback = new ForwardingCallback(connClient, connectionHandler);
        ListenerHolder listenerKey = connClient.registerListener(forwardingCallback, EndpointCallback.class.getName());
        // The endpoint id is held as Object and must be a String here.
        String endpointId = (String) remoteEndpoint;
        // The connection is requested directly and also through an executed request that carries
        // the pair key and listener handle.
        connClient.requestConnection(endpointId);
        
        RequestBuilder builder = new RequestBuilder();
        builder.executeMethod = new DiscoveryStarter(pairKey, endpointId, listenerKey, 1);
        builder.flags = 1226;

        ResultTask result = connClient.execute(builder.build());
        result.addFailureListener(new ConnectionFailureHandler(connClient, endpointId));
        result.addFailureListener(this.resultCallback);
      } else if (this.state == 5) {
        this.nearbyClient.stopAdvertising();
        setState(3);
      }
      return;
    case 3: // connection established
      // Marks connected whatever the previous state was, then reports callback 1.
      setState(4);
      stateListener.sendCallbackMessage(1, null);
      return;
    case 4: // start advertising
      // An advertising request in the discovery role is rejected with callback 8.
      if (this.isAdvertising) {
        if (this.state == 1) {
          setState(5);
          Log.i("ValidatorConMgr", "Start advertising advPairKey=".concat(String.valueOf(this.advertisingPairKey)));
          timer.start();
          ConnectionsClient connClient = this.nearbyClient;
          String pairKey = this.advertisingPairKey;
          EndpointCallback connectionHandler = this.connectionLifecycle;
          
          AdvertisingOptions advertisingOptions = new AdvertisingOptions();
          advertisingOptions.strategy = Strategy.b;
          int[] allowlist = advertisingOptions.allowedChannels;
          
          // Same filtering as discovery, with WebRTC listening also cleared and then set again for
          // mediums 9 and 12.
          if (allowlist != null && allowlist.length > 0) {
            advertisingOptions.enableBle = false;
            advertisingOptions.enableBluetooth = false;
            advertisingOptions.enableNfc = false;
            advertisingOptions.enableWifiAware = false;
            advertisingOptions.enableWifiLan = false;
            advertisingOptions.enableWebRtcListening = false;
            for (int i = 0; i < allowlist.length; i++) {
              int medium = allowlist[i];
              switch (medium) {
                case 2:
                  advertisingOptions.enableBluetooth = true;
                  break;
                case 4:
                  advertisingOptions.enableBle = true;
                  break;
                case 5:
                  advertisingOptions.enableWifiLan = true;
                  break;
                case 6:
                  advertisingOptions.enableWifiAware = true;
                  break;
                case 7:
                  advertisingOptions.enableNfc = true;
                  break;
                case 11:
                  break;
                case 9:
                case 12:
                  advertisingOptions.enableWebRtcListening = true;
                  break;
                default:
                  Log.d("NearbyConnections", CommonUtils.concatInt(medium, "Illegal advertising medium "));
                  break;
              }
            }
          }
          
          int[] allowedMediums = advertisingOptions.allowedMediums;
          // Wi-Fi Direct stays on only if the medium list contains 9 or 12; the loop stops at the
          // first match.
          if (allowedMediums != null && allowedMediums.length > 0) {
            advertisingOptions.enableWifiDirect = false;
            for (int i = 0; i < advertisingOptions.allowedMediums.length; i++) {
              int medium = advertisingOptions.allowedMediums[i];
              if (medium == 9 || medium == 12) {
                advertisingOptions.enableWifiDirect = true;
                break;
              }
            }
          }
          
          // Same pairing as discovery: 0 with lowPower false becomes 3, 0 with lowPower true
          // becomes 1, and any other value sets lowPower to (value != 3).
          if (advertisingOptions.maxConnections == 0) {
            advertisingOptions.maxConnections = true != advertisingOptions.lowPower ? 3 : 1;
          } else {
            advertisingOptions.lowPower = advertisingOptions.maxConnections != 3;
          }
          
          // Connection type 0 becomes 2 unless disruptiveUpgrade is set, in which case it stays 0;
          // a non-zero type sets disruptiveUpgrade to true only for type 1.
          if (advertisingOptions.connectionType == 0) {
            if (!advertisingOptions.disruptiveUpgrade) {
              advertisingOptions.connectionType = 2;
            }
          } else {
            advertisingOptions.disruptiveUpgrade = advertisingOptions.connectionType == 1;
          }

          ForwardingCallback forwardingCallback = new ForwardingCallback(connClient, connectionHandler);
          ListenerHolder listenerKey = connClient.registerListener(forwardingCallback, EndpointCallback.class.getName());
          // The advertising registration uses a fresh Object as its listener; connection events
          // reach the manager through listenerKey, which is passed into the start method.
          ListenerHolder advertisingKey = connClient.api.register(connClient, new Object(), "advertising");
          FastPairListenerManager nearbyConnManager = connClient.api;
          RegistrationBuilder fastPairConnRequestBuilder = new RegistrationBuilder();
          fastPairConnRequestBuilder.listenerHandle = advertisingKey;
          fastPairConnRequestBuilder.registerMethod = new AdvertisingStarter(pairKey,  listenerKey, advertisingOptions);
          fastPairConnRequestBuilder.unregisterMethod = new ConnectionOperation(4);
          fastPairConnRequestBuilder.methodKey = 1266;
          
          ResultTask result = nearbyConnManager.registerListener(connClient, fastPairConnRequestBuilder.build());
          result.addFailureListener(this.resultCallback);
        }
      } else {
        stateListener.sendCallbackMessage(8, null);
      }
      return;
    case 5: // send the pending message
      // Sending needs a live connection; otherwise callback 11 is reported and nothing is sent.
      if (this.state != 4) {
        Log.e("ValidatorConMgr", "Sending payload error due to no connection");
        stateListener.sendCallbackMessage(11, null);
        return;
      }
      SpotTestRequestMessage pendingMsg = this.pendingMessage;
      // A missing message is reported as callback 3.
      if (pendingMsg == null) {
        Log.e("ValidatorConMgr", "Sending payload error due to null data");
        stateListener.sendCallbackMessage(3, null);
        return;
      } else {
        ApiClient nearbyClient = this.nearbyClient;
        Object endpoint = this.remoteEndpoint.endpointId;
        byte[] payBytes = pendingMsg.toByteArray();
        ImmutableList chars = FilePayload.ILLEGAL_PATH_PARTS;
        // The payload id is the low 64 bits of a random UUID.
        long payloadId = UUID.randomUUID().getLeastSignificantBits();
        // The serialized request bytes are the payload body.
        FilePayload filePayload = new FilePayload(payloadId, 1, payBytes, null, null);
        RequestBuilder builder = new RequestBuilder();
        builder.executeMethod = new ConnectionAction((String) endpoint, filePayload, 0);
        builder.flags = 1228;

        ResultTask result = nearbyClient.execute(builder.build());
        result.addFailureListener(this.resultCallback);
        return;
      }
    default: // timeout
      // The timeout stops whatever the current state started: discovery reports callback 5,
      // advertising reports callback 7.
      int currState = this.state;
      switch (currState) {
        case 2:
          this.nearbyClient.stopDiscovery();
          stateListener.sendCallbackMessage(5, null);
          break;
        case 5:
          this.nearbyClient.stopAdvertising();
          stateListener.sendCallbackMessage(7, null);
          break;
        default:
          Log.w("ValidatorConMgr", "Unexpected timeout case");
          break;
      }
      // The state returns to idle for every timeout, including the unexpected case.
      setState(1);
      return;
    }
  }
}
