/*
 * Rolls back the manager's bookkeeping for a listener key when its registration task fails, either
 * by dropping the key from the active set or by fully unregistering it.
 */
package unnamed;

final class PairingFailureListener implements FailureListener {
  final ApiClient client;
  final RegistrationKey listenerKey;
  /**
   * True when the registration call newly added the key to activeListeners.
   */
  final boolean removeOnFailure;
  final FastPairListenerManager manager;

  public PairingFailureListener(FastPairListenerManager fastPairListenerManager, ApiClient client, RegistrationKey key, boolean z) {
    this.client = client;
    this.listenerKey = key;
    this.removeOnFailure = z;
    this.manager = fastPairListenerManager;
  }

  @Override
  public final void onFailure(Exception exc) {
    FastPairListenerManager fastPairListenerManager = this.manager;
    // Locks the manager so this cleanup cannot interleave with its synchronized methods.
    synchronized (fastPairListenerManager) {
      if (exc instanceof StatusException) {
        int statusCode = ((StatusException) exc).getStatusCode();
        // These codes mean the registration is already gone; only local bookkeeping is dropped
        if (statusCode == 8001 || statusCode == 8002) {
          if (this.removeOnFailure) {
            fastPairListenerManager.activeListeners.remove(this.listenerKey);
          }
          return;
        }
      }
      // Any other status code, or an exception that is not a StatusException, runs a full
      // unregister, which also posts an unregister request.
      fastPairListenerManager.unregister(this.client, this.listenerKey);
    }
  }
}
