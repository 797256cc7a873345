// Stand-in for kotlinx.coroutines' BuildersKt.launch, merged with kotlin's TypeIntrinsics.throwCce (outside library, not rebuilt here).
package unnamed;

/** Starts coroutines in a scope; also the failing cast helper of Kotlin's type checks. */
public final class fhs {
    private fhs() {}

    /**
     * launch: runs the suspend lambda block in the scope's context (plus context when given) on
     * that context's dispatcher; an exception that ends it goes to the thread's uncaught handler.
     */
    public static fkx h(LaunchScope scope, ffk context, BinaryFunction block, int defaultsMask) {
        ffk launchContext = context == null
                ? scope.getCoroutineContext() : scope.getCoroutineContext().plus(context);
        StandaloneCoroutine coroutine = new StandaloneCoroutine(launchContext);
        CoroutineRunner.resume(launchContext, () -> {
            Object result;
            try {
                result = block.invoke(coroutine, coroutine);
            } catch (Throwable t) {
                result = new fdt(t);
            }
            if (result != SuspendMarker.COROUTINE_SUSPENDED) {
                coroutine.resumeWith(result);
            }
        });
        // Returns the context's job, or null when the context has none; kotlinx's launch returns
        // the new coroutine as its own child job.
        return launchContext.job();
    }

    /** Fails a cast that Kotlin's type intrinsics rejected. */
    public static void a(Object value, String className) {
        String name = value == null ? "null" : value.getClass().getName();
        throw new ClassCastException(name + " cannot be cast to " + className);
    }

    /** The completion of a launched coroutine, also the scope its body runs in. */
    private static final class StandaloneCoroutine implements ContinuationHandle, LaunchScope {
        private final ffk context;

        StandaloneCoroutine(ffk context) {
            this.context = context;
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
            // The exception goes straight to the thread's handler; kotlinx first tries a
            // CoroutineExceptionHandler in the context.
            if (result instanceof fdt) {
                Thread thread = Thread.currentThread();
                thread.getUncaughtExceptionHandler().uncaughtException(thread, ((fdt) result).exception);
            }
        }
    }
}
