package unnamed;

import android.content.Intent;

/** Event sink that also receives the broadcast intents behind the events. */
public interface PairingIntentListener extends PairingEventSink {

  /**
   * Called after onEvent with the same broadcast, so an implementer gets the description first and
   * the raw intent second.
   */
  void onIntentReceived(Intent intent);
}
