// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

/** A process (or package) whose flags are loaded. */
public final class ProcessRecord {
    public final String processName;

    public ProcessRecord(String processName) {
        this.processName = processName;
    }
}
