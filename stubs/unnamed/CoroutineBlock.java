// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda (outside library, not rebuilt here).
package unnamed;

/**
 * Base of compiled suspend lambdas: a state machine (invokeSuspend) that is resumed with the
 * result of the call it suspended on, and hands its own result to its completion.
 */
public abstract class CoroutineBlock implements ContinuationHandle {
    private final ContinuationHandle completion;

    protected CoroutineBlock(ContinuationHandle completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);

    public ContinuationHandle create(Object value, ContinuationHandle completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @Override
    public ffk getContext() {
        return completion.getContext();
    }

    @Override
    public final void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
            if (outcome == SuspendMarker.COROUTINE_SUSPENDED) {
                return;
            }
        } catch (Throwable t) {
            outcome = new fdt(t);
        }
        // The outcome goes to completion.resumeWith by a direct call, so nested blocks unwind by
        // recursion, whereas Kotlin's BaseContinuationImpl loops over completions that are
        // themselves such blocks.
        completion.resumeWith(outcome);
    }
}
