// Stand-in for Play services' settable Task implementation (outside library, not rebuilt here).
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** A task that is ended by calling setResult, setException or cancel; the first call wins. */
public class MutableResultTask extends ResultTask {
    private final Object lock = new Object();
    private final List<Runnable> pending = new ArrayList<>();
    private final List<Executor> pendingExecutors = new ArrayList<>();
    private boolean complete;
    public volatile boolean canceled;
    private Object result;
    private Exception exception;

    public MutableResultTask() {
    }

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public boolean isSuccess() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    @Override
    public Object getResult() {
        synchronized (lock) {
            checkComplete();
            // A canceled task throws IllegalStateException here and in d, whereas Play services'
            // Task throws CancellationException with the same message.
            if (canceled) {
                throw new IllegalStateException("Task is already canceled.");
            }
            if (exception != null) {
                throw new ResultException(exception);
            }
            return result;
        }
    }

    @Override
    public <X extends Throwable> Object d(Class<X> type) throws X {
        synchronized (lock) {
            checkComplete();
            if (canceled) {
                throw new IllegalStateException("Task is already canceled.");
            }
            if (type.isInstance(exception)) {
                throw type.cast(exception);
            }
            if (exception != null) {
                throw new ResultException(exception);
            }
            return result;
        }
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    private void checkComplete() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
    }

    // ---- Ending the task ----

    public void setResult(Object value) {
        if (!trySetResult(value)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    /** Same as {@link #setResult}. */
    public void set(Object value) {
        setResult(value);
    }

    public boolean trySetResult(Object value) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
        }
        runListeners();
        return true;
    }

    public void setException(Exception e) {
        if (!trySetException(e)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public boolean trySetException(Exception e) {
        if (e == null) {
            throw new NullPointerException("Exception must not be null");
        }
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            exception = e;
        }
        runListeners();
        return true;
    }

    public boolean cancel() {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            canceled = true;
        }
        runListeners();
        return true;
    }

    // ---- Listeners ----

    /** Queues the runnable for the end of the task, or runs it now if the task has ended. */
    private void whenComplete(Executor executor, Runnable runnable) {
        synchronized (lock) {
            if (!complete) {
                pending.add(runnable);
                pendingExecutors.add(executor);
                return;
            }
        }
        executor.execute(runnable);
    }

    private void runListeners() {
        List<Runnable> runnables;
        List<Executor> executors;
        synchronized (lock) {
            runnables = new ArrayList<>(pending);
            executors = new ArrayList<>(pendingExecutors);
            pending.clear();
            pendingExecutors.clear();
        }
        for (int i = 0; i < runnables.size(); i++) {
            executors.get(i).execute(runnables.get(i));
        }
    }

    @Override
    public ResultTask addSuccessListener(Executor executor, SuccessListener listener) {
        ResultPair pair = new ResultPair(new Object(), listener);
        whenComplete(executor, () -> {
            if (isSuccess()) {
                new CallbackRunnable(pair, this, 6).run();
            }
        });
        return this;
    }

    @Override
    public ResultTask addFailureListener(Executor executor, FailureListener listener) {
        ResultPair pair = new ResultPair(new Object(), listener);
        whenComplete(executor, () -> {
            if (!canceled && getException() != null) {
                new CallbackRunnable(pair, this, 5).run();
            }
        });
        return this;
    }

    @Override
    public ResultTask addCancelListener(Executor executor, CancelListener listener) {
        ResultPair pair = new ResultPair(new Object(), listener);
        whenComplete(executor, () -> {
            if (canceled) {
                new TaskRunnable(pair, 2).run();
            }
        });
        return this;
    }

    @Override
    public ResultTask addCompleteListener(Executor executor, CompleteListener listener) {
        whenComplete(executor, new CallbackRunnable(new ResultPair(new Object(), listener), this, 4));
        return this;
    }

    @Override
    public ResultTask continueWith(Executor executor, ResultFunction function) {
        MutableResultTask next = new MutableResultTask();
        whenComplete(executor, new CallbackRunnable(new ResultPair(next, function), this, 2));
        return next;
    }

    @Override
    public ResultTask continueWithTask(Executor executor, ResultFunction function) {
        MutableResultTask next = new MutableResultTask();
        whenComplete(executor, new CallbackRunnable(new ResultChain(function, next), this, 3));
        return next;
    }
}
