// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

import java.util.HashMap;

/** Loads the stored flag files of a flag context into its storage, on the context's executor. */
public final class FileUpdater {
    public void enqueue(FlagContext context) {
        context.executor().execute(() -> {
            try {
                context.storage.setLoaded(ContextUtils.loadNow(context.appContext, new HashMap()));
            } catch (java.io.IOException e) {
                Utils.logError(java.util.logging.Level.WARNING, context.executor(), e, "Failed to read flag files");
            }
        });
    }
}
