// Stand-in for kotlinx.coroutines' BuildersKt.withContext (outside library, not rebuilt here).
package unnamed;

/** Runs a suspend block on another dispatcher and resumes the caller on its own dispatcher with the result. */
public final class CoroutineRunner {
    private CoroutineRunner() {}

    /** Starts block on dispatcher and returns COROUTINE_SUSPENDED; caller is resumed later with the block's result. */
    public static Object withContext(fji dispatcher, BinaryFunction block, ContinuationHandle caller) {
        ffk callerContext = caller.getContext();
        ffk blockContext = callerContext.plus(dispatcher);
        BlockCompletion completion = new BlockCompletion(blockContext, callerContext, caller);
        resume(blockContext, () -> {
            Object result;
            try {
                result = block.invoke(completion, completion);
            } catch (Throwable t) {
                result = new fdt(t);
            }
            if (result != SuspendMarker.COROUTINE_SUSPENDED) {
                completion.resumeWith(result);
            }
        });
        // Suspension is always reported, even when the block finished at once, whereas kotlinx
        // withContext returns such a result directly to the caller.
        return SuspendMarker.COROUTINE_SUSPENDED;
    }

    /** Runs step on the context's dispatcher (at once when none is needed), unless its job was cancelled. */
    static void resume(ffk context, Runnable step) {
        Runnable guarded = () -> {
            fkx job = context.job();
            // A step whose job is no longer active is dropped and the caller is never resumed,
            // whereas kotlinx resumes it with a CancellationException.
            if (job == null || job.isActive()) {
                step.run();
            }
        };
        fji dispatcher = context.dispatcher();
        if (dispatcher != null && dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, guarded);
        } else {
            guarded.run();
        }
    }

    private static final class BlockCompletion implements ContinuationHandle, LaunchScope {
        private final ffk context;
        private final ffk callerContext;
        private final ContinuationHandle caller;

        BlockCompletion(ffk context, ffk callerContext, ContinuationHandle caller) {
            this.context = context;
            this.callerContext = callerContext;
            this.caller = caller;
        }

        @Override
        public ffk getContext() {
            return context;
        }

        @Override
        public ffk getCoroutineContext() {
            return context;
        }

        @Override
        public void resumeWith(Object result) {
            resume(callerContext, () -> caller.resumeWith(result));
        }
    }
}
