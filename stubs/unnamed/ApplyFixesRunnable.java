// Stand-in for the AppDoctor fixer framework (outside library, not rebuilt here).
package unnamed;

import java.util.List;

/** Applies the fixer results once all fixer futures finish, restarting when they need it. */
public final class ApplyFixesRunnable implements Runnable {
    private final ToolkitHolder holder;
    private final FixResults results;
    private final List futures;
    private final FixRequest request;
    private final int kind;

    public ApplyFixesRunnable(ToolkitHolder holder, FixResults results, List futures, FixRequest request, int kind) {
        this.holder = holder;
        this.results = results;
        this.futures = futures;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
        FixResults applied = holder.applyFixes(futures);
        results.restartProcess |= applied.restartProcess;
        results.restartApp |= applied.restartApp;
        if (results.needsRestart()) {
            results.restart(request.context);
        }
    }
}
