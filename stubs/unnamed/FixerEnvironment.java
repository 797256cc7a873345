// Stand-in for the AppDoctor fixer framework (outside library, not rebuilt here).
package unnamed;

/** Where the fixer framework reports: the reporter, the status client and the startup request. */
public final class FixerEnvironment {
    public final FixReporter reporter;
    public final FixStatusClient client;
    public final FixRequest request;

    public FixerEnvironment(FixReporter reporter, FixStatusClient client, FixRequest request) {
        this.reporter = reporter;
        this.client = client;
        this.request = request;
    }
}
