package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Tracks the state of a test step. */
final class TestStepState {
  final PairingStep2 step;
  /**
   * This is a raw map, so keys and values are not type-checked.
   */
  final Map results;
  int failureCount;
  int retryCount;

  public TestStepState(PairingStep2 step) {
    this.step = step;
    this.results = new HashMap<>();
  }
}
