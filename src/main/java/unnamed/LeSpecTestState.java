/*
 * Mutable record filled in while a run goes on; every field starts null or false, and only the log
 * list exists from the start and is never replaced.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** What one LE spec test run has seen so far: addresses, connections, UUIDs, errors and logs. */
public final class LeSpecTestState {
    public String primaryAddress;
    public String secondaryAddress;
    public boolean responseValid;
    public boolean primaryConnected;
    public boolean secondaryConnected;
    public boolean primaryUuidReceived;
    public boolean secondaryUuidReceived;
    public String error;
    public String connectionError;
    public String uuidError;
    public String uuidLog;
    public final List<String> logs = new ArrayList<>();
}
