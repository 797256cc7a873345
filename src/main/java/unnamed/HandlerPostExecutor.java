package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

/** Executor that posts each command to a handler (kind 3: the fragment's handler). */
public final class HandlerPostExecutor implements Executor {
    private final Handler handler;
    private final int kind;

    public HandlerPostExecutor(Handler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        switch (kind) {
            default:
                handler.post(command);
        }
    }
}
