// Stand-in for Play services' Task (outside library, not rebuilt here).
package unnamed;

import java.util.concurrent.Executor;

/**
 * The pending outcome of an asynchronous call: it ends with a result, an exception or a cancel,
 * and runs the listeners added to it on their executors once it has ended.
 */
public abstract class ResultTask implements Result {

    public abstract boolean isComplete();

    public abstract boolean isCanceled();

    /** Whether the task ended with a result. */
    public abstract boolean isSuccess();

    /** The result; throws {@link ResultException} if the task failed, IllegalStateException if it is not done. */
    public abstract Object getResult();

    /** As {@link #getResult()}, but throws the task's exception itself when it is of the given type. */
    public abstract <X extends Throwable> Object d(Class<X> type) throws X;

    public abstract Exception getException();

    public abstract ResultTask addSuccessListener(Executor executor, SuccessListener listener);

    public abstract ResultTask addFailureListener(Executor executor, FailureListener listener);

    public abstract ResultTask addCancelListener(Executor executor, CancelListener listener);

    public abstract ResultTask addCompleteListener(Executor executor, CompleteListener listener);

    /** Runs the continuation on the result of this task; the returned task gets what it returns. */
    public abstract ResultTask continueWith(Executor executor, ResultFunction function);

    /** Runs the continuation on this task; the returned task ends as the task it returns. */
    public abstract ResultTask continueWithTask(Executor executor, ResultFunction function);

    public final boolean isSuccessful() {
        return isSuccess();
    }

    public final Object getValue() {
        return getResult();
    }

    public final ResultTask addSuccessListener(SuccessListener listener) {
        return addSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }

    public final ResultTask addFailureListener(FailureListener listener) {
        return addFailureListener(TaskExecutors.MAIN_THREAD, listener);
    }

    public final ResultTask addListener(SuccessListener listener) {
        return addSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }

    public final ResultTask addOnSuccessListener(SuccessListener listener) {
        return addSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }

    public final ResultTask addOnSuccessListener(Executor executor, SuccessListener listener) {
        return addSuccessListener(executor, listener);
    }

    public final ResultTask addOnFailureListener(Executor executor, FailureListener listener) {
        return addFailureListener(executor, listener);
    }

    public final ResultTask addOnCanceledListener(Executor executor, CancelListener listener) {
        return addCancelListener(executor, listener);
    }

    public final ResultTask addOnCompleteListener(CompleteListener listener) {
        return addCompleteListener(TaskExecutors.MAIN_THREAD, listener);
    }

    /** Continues with the task the function makes from this task's result, when this task succeeds. */
    public final ResultTask onSuccess(Executor executor, ResultFunction function) {
        // The function gets the whole task here, unlike Play services' onSuccessTask, whose
        // SuccessContinuation gets the result.
        return continueWithTask(executor, task -> task.isSuccess() ? function.apply(task)
                : task);
    }
}
