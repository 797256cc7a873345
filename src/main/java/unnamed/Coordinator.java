/*
 * Coordinator is a general two-slot holder: each constructor fills owner and store with a
 * different pair of objects, and each method casts those fields back to the types that one
 * particular constructor stored. A method therefore works only on an instance built by its
 * matching constructor. For example, the dispatchOnFragment methods need the FragmentManager
 * constructor and startAnimation needs the PercentAnimationTarget one; any other pairing fails
 * with a ClassCastException. Both fields are final, so the pairing chosen at construction never
 * changes. Shared state lives in the store objects: an int cache, a bounded event deque, a
 * last-log timestamp and callback lists.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.Choreographer;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;

import java.util.Collections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public final class Coordinator {

    /**
     * Its meaning depends on the constructor: int keys, an animator, an executor, a
     * FragmentManager and so on. Methods cast it without checking.
     */
    public final Object owner;
    /**
     * The second slot, paired with owner by the constructor. For the array constructors it holds
     * the float positions that match owner's ints index by index.
     */
    public final Object store;

    public Coordinator(Object store, Object owner) {
        this.store = store;
        this.owner = owner;
    }

    /**
     * Builds parallel arrays: owner gets the int keys from list1 and store gets the float values
     * from list2 at the same index. list2 must be at least as long as list1, and a null element
     * fails when unboxed. For example, lists [5, 9] and [0.2, 0.8] give owner {5, 9} and store
     * {0.2f, 0.8f}.
     */
    public Coordinator(List list1, List list2) {
        int size = list1.size();
        this.owner = new int[size];
        this.store = new float[size];
        for (int i = 0; i < size; i++) {
            int key = (Integer) list1.get(i);
            ((int[]) this.owner)[i] = key;
            float value = (Float) list2.get(i);
            ((float[]) this.store)[i] = value;
        }
    }
    
    /**
     * Places two int values at positions 0 and 1, in the same parallel int/float layout as the
     * list constructor.
     */
    public Coordinator(int key, int value) {
        this.owner = new int[]{key, value};
        this.store = new float[]{0f, 1f};
    }
    
    /**
     * The ObjectAnimator drives the target's animationPercent property from 0 to 1, which it
     * resolves to setAnimationPercent on the target. startAnimation, cancelAnimation and
     * setDuration2 act on it.
     */
    public Coordinator(PercentAnimationTarget percentAnimationTarget) {
        this.store = percentAnimationTarget;
        this.owner = ObjectAnimator.ofFloat(percentAnimationTarget, "animationPercent", new float[]{0.0f, 1.0f});
    }

    /**
     * Both maps are weakly keyed and synchronized. notifyAllPending reads them: owner is keyed by
     * BasePendingResult and store by Animator2, each mapped to a Boolean flag.
     */
    public Coordinator() {
        this.store = Collections.synchronizedMap(new WeakHashMap());
        this.owner = Collections.synchronizedMap(new WeakHashMap());
    }
    
    /**
     * store is a deque capped at 10 events, which reportEvent keeps filled with the newest ones.
     */
    public Coordinator(ValueSupplier supplier) {
        Preconditions.checkArgument(true, "contextualEventsLimit must be positive");
        this.owner = supplier;
        this.store = new LinkedBlockingDeque(10);
    }

    /**
     * store starts at -1, which logTelemetry treats as nothing logged yet. Otherwise it holds an
     * elapsedRealtime time in milliseconds.
     */
    public Coordinator(Context context) {
        this.store = new AtomicLong(-1L);
        ApiName param = new ApiName("auth:gau");
        this.owner = ApiUtils.wrapSerializable(new ClientProvider(context, param, 1, null));
    }

    /**
     * store caches int values by int key for getCachedValue and clearCache. The checker must be
     * non-null.
     */
    public Coordinator(AvailabilityChecker checker) {
        this.store = new SparseIntArray();
        Preconditions3.checkNotNull(checker);
        this.owner = checker;
    }
    
    public Coordinator(ResultDelegate delegate) {
        this.owner = new Animator2((byte[]) null, (short[]) null);
        this.store = delegate;
    }

    public Coordinator(Animation animation) {
        this.owner = null;
        this.store = animation;
    }

    /**
     * getClass() makes a null executor fail here with a NullPointerException instead of at first
     * use.
     */
    public Coordinator(Executor executor) {
        executor.getClass();
        this.store = executor;
        this.owner = new ArrayList();
    }

    /**
     * onFontResult hands its callback work to this executor.
     */
    public Coordinator(Executor executor, FontResultCallback callback) {
        this.owner = executor;
        this.store = callback;
    }

    public Coordinator(String condition, String message) {
        this.store = condition;
        this.owner = message;
    }


    /**
     * owner is an AnimatorSet that plays only the given animator, and store stays null.
     */
    public Coordinator(Animator animator) {
        this.store = null;
        this.owner = new AnimatorSet();
        ((AnimatorSet)this.owner).play(animator);
    }

    /**
     * owner wraps the same EditText; applyAttributes and wrapInputConnection rely on this pairing.
     */
    public Coordinator(EditText edit) {
        this.store = edit;
        this.owner = new EditTextHelper(edit);
    }

    /**
     * Places three int values at positions 0, 0.5 and 1, in the parallel int/float layout.
     */
    public Coordinator(int default_url_color, int live_url_color, int live_ui_color) {
        this.owner = new int[]{default_url_color, live_url_color, live_ui_color};
        this.store = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * Both values come from the calling thread. Choreographer.getInstance() requires that thread
     * to have a Looper, so this must be built on a looper thread such as the main thread.
     */
    public Coordinator(byte[] bytes) {
        this.owner = Choreographer.getInstance();
        this.store = Looper.myLooper();
    }
    
    /**
     * store lists the registered callback holders that the dispatch methods walk. A
     * CopyOnWriteArrayList lets a holder be removed while a dispatch is iterating.
     */
    public Coordinator(FragmentManager manager) {
        this.owner = manager;
        this.store = new CopyOnWriteArrayList();
    }

    /** A lifecycle with the observers registered on it for one result key. */
    public Coordinator(Lifecycle lifecycle) {
        this.store = lifecycle;
        this.owner = new ArrayList();
    }

    /**
     * Also returns true for null, because instanceof is false for null.
     */
    public static boolean isNotNumeric(KeyListener keyListener) {
        return !(keyListener instanceof NumberKeyListener);
    }

    /**
     * Returns null for null and returns number listeners and already-wrapped listeners unchanged.
     * Any other listener is wrapped once, so calling this again on its own result adds no second
     * layer.
     */
    public static KeyListener wrapKeyListener(KeyListener keyListener) {
        if (isNotNumeric(keyListener) && !(keyListener instanceof WrappedKeyListener)) {
            if (keyListener == null) {
                return null;
            }
            if (!(keyListener instanceof NumberKeyListener)) {
                keyListener = new WrappedKeyListener(keyListener);
            }
        }
        return keyListener;
    }

    /**
     * Locks on the array itself, the same lock getCachedValue takes, because SparseIntArray is not
     * thread-safe.
     */
    public final void clearCache() {
        synchronized (this.store) {
            ((SparseIntArray) this.store).clear();
        }
    }

    /**
     * Returns the cached int for key i, or -1 when none is stored. A stored -1 therefore looks the
     * same as a missing entry.
     */
    public final int getCachedValue(int i) {
        synchronized (this.store) {
            i = ((SparseIntArray) this.store).get(i, -1);
        }
        return i;
    }

    /**
     * Snapshots each map while holding that map's own lock, which is the lock a synchronized map
     * uses and which copying by iteration needs. It then notifies outside the locks, so callbacks
     * never run under a lock. With force false, only entries flagged true get the status; for
     * example, {a: true, b: false} notifies only a. A null flag fails when unboxed.
     */
    public final void notifyAllPending(boolean force, Status status) {
        Map map;
        Map hashMap;
        synchronized (this.owner) {
            map = new HashMap((Map) this.owner);
        }
        synchronized (this.store) {
            hashMap = new HashMap((Map) this.store);
        }
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (!force) {
                if (((Boolean) entry.getValue()).booleanValue()) {
                    ((BasePendingResult) entry.getKey()).i(status);
                }
            } else {
                ((BasePendingResult) entry.getKey()).i(status);
            }
        }
        // Animator2 entries receive the status as an error, wrapped in a StatusException.
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            if (!force) {
                if (((Boolean) entry.getValue()).booleanValue()) {
                    ((Animator2) entry.getKey()).trySetError(new StatusException(status));
                }
            } else {
                ((Animator2) entry.getKey()).trySetError(new StatusException(status));
            }
        }
    }

    /**
     * A code of 0 posts the result value to the callback, and any other code posts the code
     * itself. Both are handed to the executor in owner.
     */
    public final void onFontResult(TypefaceResult audioPlayer) {
        if (audioPlayer.code == 0) {
            ((Executor) this.owner).execute(new DispatchRunnable((FontResultCallback) this.store, audioPlayer.value, 13));
        } else {
            ((Executor) this.owner).execute(new DispatchRunnable(this.store, audioPlayer.code, 0));
        }
    }

    /**
     * Returns owner's source as a Context. getClass() throws a NullPointerException when the
     * source is null, so this never returns null.
     */
    public final Context getContext2() {
        EnvironmentState environment = Environment.current;
        Object obj = ((SwitchProvider) this.owner).source;
        obj.getClass();
        return (Context) obj;
    }

    public final void reportEvent(BatchEvent batchEvent) {
        int code;
        // offerFirst fails only when the deque is full. Each failure drops the oldest event from
        // the tail and retries, so the deque keeps the newest events with the latest at the head.
        while (true) {
            LinkedBlockingDeque linkedBlockingDeque = (LinkedBlockingDeque) this.store;
            if (linkedBlockingDeque.offerFirst(batchEvent)) {
                break;
            }
            linkedBlockingDeque.removeLast();
        }
        // Maps the event's ordinal to a report code. Ordinals 8 and 14 share 1012, and any
        // unlisted ordinal gets 1000; for example, ordinal 3 reports 1010.
        switch (batchEvent.ordinal()) {
            case 0:
                code = 1019;
                break;
            case 1:
                code = 1021;
                break;
            case 2:
                code = 1015;
                break;
            case 3:
                code = 1010;
                break;
            case 4:
                code = 1011;
                break;
            case 5:
                code = 1013;
                break;
            case 6:
                code = 1014;
                break;
            case 7:
                code = 1024;
                break;
            case 8:
                code = 1012;
                break;
            case 14:
                code = 1012;
                break;
            default:
                code = 1000;
                break;
        }
        // The report needs getContext2, so owner must be a SwitchProvider with a non-null source.
        EventReporter reporter = EventReporter.getInstance();
        reporter.report(code, getContext2());
    }

    /**
     * Synchronized, so the sampling, the time check and the log call run for one caller at a time.
     */
    public final synchronized void logTelemetry(int i, long requestKey, long statusCode, long headerValue) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        double sampleRate = TelemetryFlags.INSTANCE.get().sampleRate();
        // Continues when a random float in [0, 1) is at most the sample rate. A rate of 0.25 lets
        // about a quarter of calls through, and a rate of 1 or more lets all of them through.
        if (!(new Random().nextFloat() > sampleRate)) {
            // Log at most once every 30 minutes
            if (((AtomicLong) this.store).get() != -1) {
                // For example, a last log at 1,000,000 ms and a current time of 2,500,000 ms give
                // a gap of 1,500,000, within 1,800,000, so the call returns. At 2,900,000 ms the
                // gap of 1,900,000 lets it log.
                long j = elapsedRealtime - ((AtomicLong) this.store).get();
                TimeUnit timeUnit = TimeUnit.MINUTES;
                if (j <= 1800000) {
                    return;
                }
            }
            TelemetryClient client = (TelemetryClient) ((ValueSupplier) this.owner).get();
            // Sends one MethodInvocation. Its last field is the time from headerValue to now, in
            // elapsedRealtime milliseconds, cast to int.
            TelemetryData telemetryData = new TelemetryData(0, Arrays.asList(new MethodInvocation[]{new MethodInvocation(1709, i, 0, requestKey, statusCode, null, null, 0, (int) (SystemClock.elapsedRealtime() - headerValue))}));
            // The start time goes to LogTimeRecorder, the listener on the log task; this method
            // itself only reads store.
            client.log(telemetryData).addListener(new LogTimeRecorder(this, elapsedRealtime));
        }
    }
    
    /**
     * Posts the runnable, adapted to a frame callback, to the Choreographer captured at
     * construction, so it runs on a coming frame of that thread.
     */
    public final void postFrameCallback2(Runnable runnable) {
        FrameCallbackAdapter frameCallback = new FrameCallbackAdapter(runnable);
        ((Choreographer) this.owner).postFrameCallback(frameCallback);
    }
    
    public final void applyAttributes(AttributeSet attrs, int i) {
	// Reads the boolean at index 14 of the styleable array and defaults to true when it is absent.
	// Recycling in finally returns the TypedArray even if reading throws.
	TypedArray typedArray = ((EditText)this.store).getContext().obtainStyledAttributes(attrs, StyleableArrays.attrsCardView, i, 0);
	boolean b;
	try {
	    if (typedArray.hasValue(14)) {
		b = typedArray.getBoolean(14, true);
	    } else {
		b = true;
	    }
	} finally {
	    typedArray.recycle();
	}
	EditorWorkarounds workarounds = ((EditTextHelper) this.owner).state;
	// State changes only when the new flag differs from the stored one.
	if (workarounds.enabled != b) {
	    workarounds.enabled = b;
	    if (b) {
		EmojiSupport.get();
		throw null;
	    }
	}
    }

    /**
     * Null stays null. A connection that is already wrapped is returned as is, so repeated calls
     * never stack wrappers.
     */
    public final InputConnection wrapInputConnection(InputConnection wrapped) {
	if (wrapped == null) {
	    return null;
	}
	if (!(wrapped instanceof WrappedInputConnection)) {
	    return new WrappedInputConnection((TextView) ((EditTextHelper) this.owner).textView, wrapped);
	}
	return wrapped;
    }
    
    /**
     * Each dispatch method first forwards the event to the parent fragment's manager with
     * recursive set to true, so ancestor managers see events from nested fragments. It then walks
     * this manager's holders. getClass() on fragment throws early on null.
     */
    public final void dispatchOnFragmentActivityCreated(Fragment fragment, Bundle bundle, boolean recursive) {
        fragment.getClass();
        Fragment parent = ((FragmentManager) this.owner).parent;
        // Only a manager with a parent fragment forwards; a top-level manager goes straight to its
        // own holders.
        if (parent != null) {
            FragmentManager manager = parent.getManager();
            manager.lifecycleDispatcher.dispatchOnFragmentActivityCreated(fragment, bundle, true);
        }
        // The iterator works on a snapshot of the CopyOnWriteArrayList. A holder removed during
        // dispatch is still visited in this pass but not in later ones.
        Iterator it = ((CopyOnWriteArrayList) this.store).iterator();
        it.getClass();
        while (it.hasNext()) {
            FragmentCallbackHolder animator2 = (FragmentCallbackHolder) it.next();
            if (!recursive) {
                Object obj = animator2.target;
            }
        }
    }
    
    /**
     * Follows the same flow as dispatchOnFragmentActivityCreated: forward to the parent's
     * dispatcher, then walk the holders.
     */
    public final void dispatchOnFragmentStarted(Fragment fragment, boolean recursive) {
        fragment.getClass();
        FragmentManager owner = (FragmentManager) this.owner;
        Context context = owner.host.context;
        Fragment parent = owner.parent;
        if (parent != null) {
            FragmentManager manager = parent.getManager();
            manager.lifecycleDispatcher.dispatchOnFragmentStarted(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.store).iterator();
        it.getClass();
        while (it.hasNext()) {
            FragmentCallbackHolder animator2 = (FragmentCallbackHolder) it.next();
            if (!recursive) {
                Object obj = animator2.target;
            }
        }
    }
    
    public final void dispatchOnFragmentResumed(Fragment fragment, Bundle bundle, boolean recursive) {
        fragment.getClass();
        Fragment parent = ((FragmentManager) this.owner).parent;
        if (parent != null) {
            FragmentManager manager = parent.getManager();
            manager.lifecycleDispatcher.dispatchOnFragmentResumed(fragment, bundle, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.store).iterator();
        it.getClass();
        while (it.hasNext()) {
            FragmentCallbackHolder animator2 = (FragmentCallbackHolder) it.next();
            if (!recursive) {
                Object obj = animator2.target;
            }
        }
    }
    
    public final void dispatchOnFragmentPaused(Fragment fragment, boolean recursive) {
        fragment.getClass();
        Fragment parent = ((FragmentManager) this.owner).parent;
        if (parent != null) {
            FragmentManager manager = parent.getManager();
            manager.lifecycleDispatcher.dispatchOnFragmentPaused(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.store).iterator();
        it.getClass();
        while (it.hasNext()) {
            FragmentCallbackHolder animator2 = (FragmentCallbackHolder) it.next();
            if (!recursive) {
                Object obj = animator2.target;
            }
        }
    }
    
    public final void dispatchOnFragmentStopped(Fragment fragment, boolean recursive) {
        fragment.getClass();
        Fragment parent = ((FragmentManager) this.owner).parent;
        if (parent != null) {
            FragmentManager manager = parent.getManager();
            manager.lifecycleDispatcher.dispatchOnFragmentStopped(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.store).iterator();
        it.getClass();
        while (it.hasNext()) {
            FragmentCallbackHolder animator2 = (FragmentCallbackHolder) it.next();
            if (!recursive) {
                Object obj = animator2.target;
            }
        }
    }
    
    public final void dispatchOnFragmentSaveInstanceState(Fragment fragment, boolean recursive) {
        fragment.getClass();
        Fragment parent = ((FragmentManager) this.owner).parent;
        if (parent != null) {
            FragmentManager manager = parent.getManager();
            manager.lifecycleDispatcher.dispatchOnFragmentSaveInstanceState(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.store).iterator();
        it.getClass();
        while (it.hasNext()) {
            FragmentCallbackHolder animator2 = (FragmentCallbackHolder) it.next();
            if (!recursive) {
                Object obj = animator2.target;
            }
        }
    }
    
    /**
     * Follows the same forward-then-walk flow as the other dispatch methods, for detach events.
     */
    public final void dispatchOnFragmentDetached(Fragment fragment, boolean recursive) {
        fragment.getClass();
        FragmentManager owner = (FragmentManager) this.owner;
        Context context = owner.host.context;
        Fragment parent = owner.parent;
        if (parent != null) {
            FragmentManager manager = parent.getManager();
            manager.lifecycleDispatcher.dispatchOnFragmentDetached(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.store).iterator();
        it.getClass();
        while (it.hasNext()) {
            FragmentCallbackHolder animator2 = (FragmentCallbackHolder) it.next();
            if (!recursive) {
                Object obj = animator2.target;
            }
        }
    }
    
    public final void dispatchOnFragmentPreCreated(Fragment fragment, Bundle bundle, boolean recursive) {
        fragment.getClass();
        Fragment parent = ((FragmentManager) this.owner).parent;
        if (parent != null) {
            FragmentManager manager = parent.getManager();
            manager.lifecycleDispatcher.dispatchOnFragmentPreCreated(fragment, bundle, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.store).iterator();
        it.getClass();
        while (it.hasNext()) {
            FragmentCallbackHolder animator2 = (FragmentCallbackHolder) it.next();
            if (!recursive) {
                Object obj = animator2.target;
            }
        }
    }
    
    public final void dispatchOnFragmentDestroyed(Fragment fragment, boolean recursive) {
        fragment.getClass();
        Fragment parent = ((FragmentManager) this.owner).parent;
        if (parent != null) {
            FragmentManager manager = parent.getManager();
            manager.lifecycleDispatcher.dispatchOnFragmentDestroyed(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.store).iterator();
        it.getClass();
        while (it.hasNext()) {
            FragmentCallbackHolder animator2 = (FragmentCallbackHolder) it.next();
            if (!recursive) {
                Object obj = animator2.target;
            }
        }
    }
    
    public final void dispatchOnFragmentViewDestroyed(Fragment fragment, boolean recursive) {
        fragment.getClass();
        Fragment parent = ((FragmentManager) this.owner).parent;
        if (parent != null) {
            FragmentManager manager = parent.getManager();
            manager.lifecycleDispatcher.dispatchOnFragmentViewDestroyed(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.store).iterator();
        it.getClass();
        while (it.hasNext()) {
            FragmentCallbackHolder animator2 = (FragmentCallbackHolder) it.next();
            if (!recursive) {
                Object obj = animator2.target;
            }
        }
    }
    
    public final void dispatchOnFragmentPreResumed(Fragment fragment, boolean recursive) {
        fragment.getClass();
        Fragment parent = ((FragmentManager) this.owner).parent;
        if (parent != null) {
            FragmentManager manager = parent.getManager();
            manager.lifecycleDispatcher.dispatchOnFragmentPreResumed(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.store).iterator();
        it.getClass();
        while (it.hasNext()) {
            FragmentCallbackHolder animator2 = (FragmentCallbackHolder) it.next();
            if (!recursive) {
                Object obj = animator2.target;
            }
        }
    }
    
    public final void dispatchOnFragmentAttached(Fragment fragment, boolean recursive) {
        fragment.getClass();
        Fragment parent = ((FragmentManager) this.owner).parent;
        if (parent != null) {
            parent.getManager().lifecycleDispatcher.dispatchOnFragmentAttached(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.store).iterator();
        it.getClass();
        while (it.hasNext()) {
            FragmentCallbackHolder animator2 = (FragmentCallbackHolder) it.next();
            if (!recursive) {
                Object obj = animator2.target;
            }
        }
    }
    
    public final void dispatchOnFragmentCreated(Fragment fragment, Bundle bundle, boolean recursive) {
        fragment.getClass();
        Fragment parent = ((FragmentManager) this.owner).parent;
        if (parent != null) {
            parent.getManager().lifecycleDispatcher.dispatchOnFragmentCreated(fragment, bundle, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.store).iterator();
        it.getClass();
        while (it.hasNext()) {
            FragmentCallbackHolder animator2 = (FragmentCallbackHolder) it.next();
            if (!recursive) {
                Object obj = animator2.target;
            }
        }
    }
    
    /**
     * Unlike the other dispatch methods, this one acts on its holders. With recursive false, every
     * holder's target must be a PendingViewAttach; the holder whose fragment matches is removed
     * and its container receives the view. view must be non-null.
     */
    public final void dispatchOnFragmentViewCreated(Fragment fragment, View view, Bundle bundle, boolean recursive) {
        fragment.getClass();
        view.getClass();
        FragmentManager owner = (FragmentManager) this.owner;
        Fragment parent = owner.parent;
        if (parent != null) {
            FragmentManager manager = parent.getManager();
            manager.lifecycleDispatcher.dispatchOnFragmentViewCreated(fragment, view, bundle, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.store).iterator();
        it.getClass();
        while (it.hasNext()) {
            FragmentCallbackHolder animator2 = (FragmentCallbackHolder) it.next();
            if (!recursive) {
                Object obj = animator2.target;
                PendingViewAttach pending = (PendingViewAttach) obj;
                if (fragment == pending.fragment) {
                    // One-shot callback: unregister it, then put the view into its container
                    Object callbacks = owner.lifecycleDispatcher.store;
                    // Holds the callback list's lock during the index scan and removal. The match
                    // compares targets by identity and stops at the first hit.
                    synchronized (callbacks) {
                        int size = ((CopyOnWriteArrayList) callbacks).size();
                        for (int i = 0; i < size; i++) {
                            if (((FragmentCallbackHolder) ((CopyOnWriteArrayList) callbacks).get(i)).target == obj) {
                                ((CopyOnWriteArrayList) callbacks).remove(i);
                                break;
                            }
                        }
                    }
                    ContainerViews.addViewToContainer(view, pending.container);
                }
            }
        }
    }
    
    /**
     * With a duration above 0 the animator runs from 0 to 1. With 0 it does not animate and sets
     * the final percent of 1 directly; for example, after setDuration2(0) a start jumps straight
     * to 1.0.
     */
    public final void startAnimation() {
        ObjectAnimator objectAnimator = (ObjectAnimator) this.owner;
        if (objectAnimator.getDuration() > 0) {
            objectAnimator.start();
        } else {
            ((PercentAnimationTarget) this.store).setAnimationPercent(1.0f);
        }
    }
    
    public final void cancelAnimation() {
        ((ObjectAnimator)this.owner).cancel();
    }
    
    /**
     * Takes effect on the next startAnimation. ObjectAnimator rejects a negative duration with an
     * IllegalArgumentException.
     */
    public final void setDuration2(long j) {
        ((ObjectAnimator) this.owner).setDuration(j);
    }
}
