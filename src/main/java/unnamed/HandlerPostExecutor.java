/*
 * Adapts an Android Handler to Executor: each command is queued on the handler and runs later on
 * its looper's thread, not on the caller's stack.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

/** Executor that runs each command on a handler's thread; kind 3 serves the test fragment's state listener. */
public final class HandlerPostExecutor implements Executor {
    private final Handler handler;
    private final int kind;

    public HandlerPostExecutor(Handler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
