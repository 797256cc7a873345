/*
 * An abstract base passing null to ResultCallbackBase. Subclasses must implement the three
 * endpoint methods, while onStop does nothing by default.
 */
package unnamed;

public abstract class EndpointCallback extends ResultCallbackBase {
  public EndpointCallback() {
    super(null);
  }

  public void onStop() {}

  public abstract void onEndpointLost(String endpointId);

  public abstract void onConnectionInitiated(String endpointId, BooleanHolder endpointInfo);

  public abstract void onEndpointFound(String endpointId, ConnectionResolution metadata);

}
