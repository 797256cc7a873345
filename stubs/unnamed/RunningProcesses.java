// Stand-in for the Primes performance-monitoring library (outside library, not rebuilt here).
package unnamed;

import java.util.List;

/** Snapshot of the running app processes, with whether they could be read. */
public final class RunningProcesses {
    public final boolean available;
    public final boolean enabled;
    private final List processes;

    public RunningProcesses(boolean available, List processes) {
        this.available = available;
        this.enabled = available;
        this.processes = processes;
    }

    public List getProcesses() {
        return processes;
    }

    public List list() {
        return processes;
    }
}
