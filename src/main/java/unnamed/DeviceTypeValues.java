/*
 * Groups static helpers that share no state. One set turns device type numbers 0 to 19 into codes
 * 2 to 21, converts them back and names them. Others name pairing states, pack booleans into bytes
 * and hash strings. The rest build, wrap, combine and read ListenableFutures around executors and
 * schedulers, often adding listeners on DirectExecutor.INSTANCE. The constructors ignore their
 * arguments.
 */
package unnamed;

import android.content.Intent;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class DeviceTypeValues
{
    public DeviceTypeValues() {
    }
    
    /**
     * Priority 1 maps to EnumValues.defaultValue(), and any other value is shifted down by two
     * with no range check, so 5 gives 3 and 0 gives -2.
     */
    public static int mapPriority( int priority)
    {
        if (priority == 1) {
            return EnumValues.defaultValue();
        }
        return priority - 2;
    }
    
    /**
     * Adds two to each input from 0 to 19, so 0 gives 2 and 19 gives 21. Every other input,
     * whether negative or 20 and above, gives 0, which deviceTypeName reports as UNRECOGNIZED.
     */
    public static int shiftForward(final int i) {
        switch (i) {
            case 0:
                return 2;
            case 1:
                return 3;
            case 2:
                return 4;
            case 3:
                return 5;
            case 4:
                return 6;
            case 5:
                return 7;
            case 6:
                return 8;
            case 7:
                return 9;
            case 8:
                return 10;
            case 9:
                return 11;
            case 10:
                return 12;
            case 11:
                return 13;
            case 12:
                return 14;
            case 13:
                return 15;
            case 14:
                return 16;
            case 15:
                return 17;
            case 16:
                return 18;
            case 17:
                return 19;
            case 18:
                return 20;
            case 19:
                return 21;
            default:
                return 0;
        }
    }
    
    /**
     * Passes the intent and the int on unchanged to TestHost.startTestActivity.
     */
    public static void sendIntent(final TestHost testHost, final Intent intent, final int n) {
        testHost.startTestActivity(intent, n);
    }
    
    /**
     * Codes 1 to 6 name the states PRESCAN through UNREPAIR; every other code, including 0, 7 and
     * negatives, is reported as FINISH rather than failing.
     */
    public static String stateName(final int i) {
        if (i == 1) {
            return "PRESCAN";
        }
        if (i == 2) {
            return "PAIR";
        }
        if (i == 3) {
            return "UNPAIR";
        }
        if (i == 4) {
            return "SCAN";
        }
        if (i == 5) {
            return "REPAIR";
        }
        if (i != 6) {
            return "FINISH";
        }
        return "UNREPAIR";
    }
    
    public static ImmutableList emptyResult() {
        // Asks the shared PairStageTimeRecorder to resolve the one-element list [1] against [0].
        return PairStageTimeRecorder.getInstance().resolve(ImmutableList.of(1), ImmutableList.of(0));
    }
    
    public static ImmutableList newBuffered() {
        final PairStageTimeRecorder l = PairStageTimeRecorder.getInstance();
        // Calling getClass throws NullPointerException at once if getInstance returned null; the
        // same check is applied to the result below.
        l.getClass();
        final Integer value = 4;
        // Uses the same pattern as emptyResult, here with [4] resolved against a list built by
        // CollectionUtils.listOf(0).
        final ImmutableList result = l.resolve(ImmutableList.of(value), CollectionUtils.listOf(0));
        result.getClass();
        return result;
    }
    
    public static ImmutableList newTimed() {
        final PairStageTimeRecorder l = PairStageTimeRecorder.getInstance();
        l.getClass();
        final Integer value = 3;
        final Integer value2 = 0;
        // Resolves the two-element list [3, 0] against [0], with the same null checks on recorder
        // and result.
        final ImmutableList result = l.resolve(ImmutableList.of(value, value2), CollectionUtils.listOf(value2));
        result.getClass();
        return result;
    }
    
    public static byte toByte(final boolean b) {
        return b ? (byte)1 : 0;
    }
    
    /**
     * Bit value 2 carries the first flag and bit value 1 the second, so (true, false) gives 2,
     * (false, true) gives 1, both true give 3 and both false give 0.
     */
    public static byte packFlags(final boolean b, final boolean b2) {
        byte b3;
        if (true == b) {
            b3 = 2;
        }
        else {
            b3 = 0;
        }
        byte b4 = b3;
        if (b2) {
            b4 = (byte)(b3 | 0x1);
        }
        return b4;
    }
    
    /** The ring byte of a Ring request for the buds: same packing as packFlags (left, right). */
    public static byte ringBudsByte(final boolean left, final boolean right) {
        return packFlags(left, right);
    }

    /** The ring byte of a Ring request for a single device: 1 rings, 0 stops. */
    public static byte ringDeviceByte(final boolean ring) {
        return toByte(ring);
    }

    /** The device type code (as deviceTypeName reads it) of a device type number. */
    public static int forNumber(final int number) {
        return shiftForward(number);
    }

    /** Same as {@link #forNumber}: 0 when the number names no device type. */
    public static int fromNumber(final int number) {
        return shiftForward(number);
    }

    /** The device type number of a code, the inverse of {@link #fromNumber}; -1 for no code. */
    public static int toNumber(final int code) {
        // For example, code 9 gives 7 and forNumber(7) gives 9 back, while code 0 or 22 gives -1.
        return code >= 2 && code <= 21 ? code - 2 : -1;
    }

    /** The name of a device type code. */
    public static String nameOf(final int code) {
        return deviceTypeName(code);
    }

    public static ClassKey classToken() {
        return ClassKey.forClass(KeyedComponent.class);
    }
    
    /**
     * Throws IllegalStateException with the given message only when the condition is false.
     */
    public static void checkState(final boolean b, final String s) {
        if (!b) {
            throw new IllegalStateException(s);
        }
    }
    
    /**
     * A null argument throws NullPointerException with the message "Null interface"; any other
     * value returns quietly.
     */
    public static void requireInterface(final Object obj) {
        if (obj != null) {
            return;
        }
        throw new NullPointerException("Null interface");
    }
    
    // First eight bytes of the MD5 digest, read as a long.
    public static Long hashToLong(final String s) {
        // A null string gives null rather than a hash.
        if (s == null) {
            return null;
        }
        try {
            final MessageDigest digest = MessageDigest.getInstance("MD5");
            // The text is encoded as UTF-8 explicitly, so the hash does not depend on the
            // platform's default charset.
            digest.update(s.getBytes(StandardCharsets.UTF_8));
            // ByteBuffer reads big-endian by default, so the first digest byte becomes the most
            // significant byte of the long and the other eight digest bytes are ignored.
            return ByteBuffer.wrap(digest.digest()).getLong();
        } catch (NoSuchAlgorithmException e) {
            // The checked exception is wrapped as unchecked so that callers need not declare it.
            throw new RuntimeException(e);
        }
    }
    
    public static void restoreInterrupt() {
        // Sets the current thread's interrupt flag again, for callers that caught
        // InterruptedException, which clears that flag.
        Thread.currentThread().interrupt();
    }
    
    public static void restoreInterruptIfNeeded(final Throwable t) {
        // Only an InterruptedException re-sets the flag; other throwables, and null, change
        // nothing.
        if (t instanceof InterruptedException) {
            Thread.currentThread().interrupt();
        }
    }
    
    public static void rethrowIfError(final Throwable t) {
        // Rethrows any Error except StackOverflowError. Exceptions, StackOverflowError and null
        // return normally so the caller can handle them.
        if (t instanceof Error && !(t instanceof StackOverflowError)) {
            throw (Error)t;
        }
    }
    
    public static Executor safeExecutor(final Executor executor, final FutureBase futureBase) {
        // A null executor throws NullPointerException here, before any wrapping.
        executor.getClass();
        // DirectExecutor.INSTANCE is returned unchanged. Any other executor is wrapped so that a
        // RejectedExecutionException from execute fails futureBase instead of propagating to
        // whoever submitted the task.
        if (executor == DirectExecutor.INSTANCE) {
            return executor;
        }
        return runnable -> {
            try {
                executor.execute(runnable);
            } catch (RejectedExecutionException e) {
                futureBase.setException(e);
            }
        };
    }
    
    public static ScheduledExecutor listeningService(final ScheduledExecutorService scheduledExecutorService) {
        ScheduledExecutor scheduledExecutor;
        // An argument that already is a ScheduledExecutor is returned as is, so wrapping never
        // nests; any other service gets a new ScheduledExecutor around it.
        if (scheduledExecutorService instanceof ScheduledExecutor) {
            scheduledExecutor = (ScheduledExecutor)scheduledExecutorService;
        }
        else {
            scheduledExecutor = new ScheduledExecutor(scheduledExecutorService);
        }
        return scheduledExecutor;
    }
    
    public static FutureCombiner allFuturesFailFast(final Iterable iterable) {
        // The inputs are copied into an ImmutableList, and the combiner's boolean is false here
        // and in allOf but true in settleAll.
        return new FutureCombiner(false, ImmutableList.copyOf(iterable));
    }
    
    @SafeVarargs
    public static FutureCombiner allOf(final ListenableFuture... array) {
        return new FutureCombiner(false, ImmutableList.copyOf(array));
    }
    
    public static FutureCombiner settleAll(final Iterable iterable) {
        // This builds the same combiner as allFuturesFailFast except that the boolean passed is
        // true.
        return new FutureCombiner(true, ImmutableList.copyOf(iterable));
    }
    
    public static ListenableFuture emptyFuture() {
        // Returns the shared CancelledFuture.INSTANCE, falling back to a new CancelledFuture only
        // when that static is still null.
        final CancelledFuture instance = CancelledFuture.INSTANCE;
        if (instance != null) {
            return instance;
        }
        return new CancelledFuture();
    }
    
    /** The string parser of MultiFunction kind 8, which nothing constructs; what it parses to is not shown. */
    public static Object parse(String value) {
        throw new IllegalStateException("Unknown parse of MultiFunction kind 8");
    }

    public static ListenableFuture failedFuture(final Throwable t) {
        // The getClass call rejects a null throwable with NullPointerException before any future
        // is built.
        t.getClass();
        return new FailedFuture(t);
    }
    
    public static ListenableFuture immediateFuture(final Object o) {
        ListenableFuture result;
        // A null value shares the single CompletedFuture.NULL, while any other value gets its own
        // CompletedFuture.
        if (o == null) {
            result = CompletedFuture.NULL;
        }
        else {
            result = new CompletedFuture(o);
        }
        return result;
    }
    
    public static ListenableFuture immediateCancellable(final ListenableFuture cancelableTask) {
        // A finished future is returned as is. Otherwise a NonPropagatingFuture wraps the input
        // and is added as that input's listener on DirectExecutor.INSTANCE.
        if (cancelableTask.isDone()) {
            return cancelableTask;
        }
        final NonPropagatingFuture future = new NonPropagatingFuture(cancelableTask);
        cancelableTask.addListener(future, DirectExecutor.INSTANCE);
        return future;
    }
    
    public static ListenableFuture scheduleAsync(final ResultCallback resultCallback, final long n, final TimeUnit timeUnit, final ScheduledExecutorService scheduledExecutorService) {
        // Wraps the callback in a TaskFuture and schedules it after the delay, where the cast
        // needs the service to be a ScheduledExecutor or ClassCastException is thrown. The
        // schedule handle goes into an ActivityRunnable, built with 18, which listens on the
        // returned task.
        final TaskFuture task = new TaskFuture(resultCallback);
        task.addListener(new ActivityRunnable(((ScheduledExecutor)scheduledExecutorService).schedule(task, n, timeUnit), 18), DirectExecutor.INSTANCE);
        return task;
    }
    
    public static ListenableFuture submitRunnable(final Runnable runnable, final Executor executor) {
        // TaskFuture.create receives the runnable with null as the result value, and the task is
        // handed to the executor at once.
        final TaskFuture task = TaskFuture.create(runnable, null);
        executor.execute(task);
        return task;
    }
    
    public static ListenableFuture submitCallable(final Callable callable, final Executor executor) {
        final TaskFuture task = new TaskFuture(callable);
        executor.execute(task);
        return task;
    }
    
    /** A plain task given to submitAsync: its value becomes the result. */
    public static ListenableFuture submitAsync(final java.util.concurrent.Callable callable, final Executor executor) {
        return submitCallable(callable, executor);
    }

    public static ListenableFuture submitAsync(final ResultCallback resultCallback, final Executor executor) {
        // Works like submitCallable, but with a ResultCallback as the task body.
        final TaskFuture task = new TaskFuture(resultCallback);
        executor.execute(task);
        return task;
    }
    
    public static ListenableFuture withTimeout(final ListenableFuture cancelableTask, final long n, final TimeUnit timeUnit, final ScheduledExecutorService scheduledExecutorService) {
        // An already finished input is returned directly and no timer is scheduled.
        if (cancelableTask.isDone()) {
            return cancelableTask;
        }
        // A TimeoutFire for the wrapper is scheduled after the delay, and its handle is kept in
        // the wrapper's timer field. The same fire object is also added as a listener of the
        // input, and the cast needs a ScheduledExecutor.
        final TimeoutFuture timeoutFuture = new TimeoutFuture(cancelableTask);
        final TimeoutFire fire = new TimeoutFire(timeoutFuture);
        timeoutFuture.timer = ((ScheduledExecutor)scheduledExecutorService).schedule(fire, n, timeUnit);
        cancelableTask.addListener(fire, DirectExecutor.INSTANCE);
        return timeoutFuture;
    }
    
    public static Object getDone(final Future future) {
        // A future that is not done fails the check, with the future itself named in the message.
        // A done one is read through CommonUtils.getUninterruptibly, which therefore does not
        // wait.
        Preconditions.checkState(future.isDone(), "Future was expected to be done: %s", future);
        return CommonUtils.getUninterruptibly(future);
    }
    
    /** The value of a finished future, as getDone. */
    public static Object unwrap(final Future future) {
        return getDone(future);
    }

    /** Same as getDone, declaring the failure of the future that getDone passes on. */
    public static Object getDoneChecked(final Future future) throws java.util.concurrent.ExecutionException {
        return getDone(future);
    }

    public static void addCallback(final ListenableFuture cancelableTask, final OutcomeListener outcomeListener, final Executor executor) {
        // The CallbackListener holds both the future and the outcome listener and is registered to
        // run on the given executor.
        cancelableTask.addListener(new CallbackListener(cancelableTask, outcomeListener), executor);
    }
    
    public static void cancelDelegate(final ListenableFuture cancelableTask, final Future future) {
        // A FutureBase handles the propagation itself. For any other future, the target is
        // cancelled without interrupting only when the source is already cancelled and both are
        // non-null.
        if (cancelableTask instanceof FutureBase) {
            ((FutureBase)cancelableTask).propagateCancellationTo(future);
        }
        else if (cancelableTask != null && cancelableTask.isCancelled() && future != null) {
            future.cancel(false);
        }
    }
    
    public static String deviceTypeName(final int i) {
        // Names codes 2 to 21, the range shiftForward produces from numbers 0 to 19; any other
        // code, 0 included, is UNRECOGNIZED.
        switch (i) {
            case 2:
                return "DEVICE_TYPE_UNSPECIFIED";
            case 3:
                return "HEADPHONES";
            case 4:
                return "SPEAKER";
            case 5:
                return "WEARABLE";
            case 6:
                return "INPUT_DEVICE";
            case 7:
                return "AUTOMOTIVE";
            case 8:
                return "OTHER";
            case 9:
                return "TRUE_WIRELESS_HEADPHONES";
            case 10:
                return "WEAR_OS";
            case 11:
                return "ANDROID_AUTO";
            case 12:
                return "GLASS";
            case 13:
                return "LOCATOR_TAG";
            case 14:
                return "CHROME_OS";
            case 15:
                return "ANDROID_PHONE";
            case 16:
                return "STYLUS";
            case 17:
                return "ANDROID_TV";
            case 18:
                return "BT_PORTABLE_PRINTER";
            case 19:
                return "MOUSE";
            case 20:
                return "KEYBOARD";
            case 21:
                return "HEARING_AID";
            default:
                return "UNRECOGNIZED";
        }
    }
    
    /**
     * Ignores its argument, as the int constructor below also does.
     */
    public DeviceTypeValues(final byte[] bytes) {
    }
    
    public DeviceTypeValues(final int i) {
    }
}
