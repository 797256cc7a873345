/*
 * Value that pairs a message with a status code; equals, hashCode and toString all use both
 * fields.
 */
package unnamed;

/** Test event data including a status and a text message. */
public final class TestEvent {
  public final String message;
  // 1: SUCCESS, 2: INFORMATION, 3: FAILURE
  public final int status;

  public TestEvent(String message, int status) {
    this.message = message;
    this.status = status;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TestEvent) {
      TestEvent other = (TestEvent) o;
      if (message.equals(other.message)) {
        // Status 0 counts as unset: comparing two events with equal messages throws
        // NullPointerException when this event's status is 0.
        if (status == 0) {
          throw new NullPointerException();
        }
        if (status == other.status) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int result = message.hashCode() ^ 1000003;
    EnumChecks.checkNotNull(status);
    // Combines the fields as (message hash ^ 1000003) * 1000003 ^ status, the same scheme
    // TestConfig2 uses.
    return status ^ result * 1000003;
  }

  @Override
  public final String toString() {
    // Codes outside 1 to 3, such as 0, print as "null".
    String statusName =
        status != 1 ? status != 2 ? status != 3 ? "null" : "FAILURE" : "INFORMATION" : "SUCCESS";
    return "ModuleEvent{message=" + message + ", status=" + statusName + "}";
  }
}
