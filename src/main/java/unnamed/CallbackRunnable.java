/*
 * Runs one of many callbacks chosen by the integer kind, so a single Runnable type can be posted
 * to executors for unrelated events. Each constructor stores a holder object and an argument
 * object, and run() casts them to the types its kind expects, so a kind paired with the wrong
 * objects fails with ClassCastException. The branches cover sign-in responses, task continuations
 * and listener delivery, thread priority setup, activity readiness, logging, view listener
 * removal, preference cleanup and flag-store work. The constructors differ in parameter order and
 * in a trailing array parameter that only distinguishes their signatures.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.ResolveAccountResponse;
import com.google.android.gms.signin.internal.SignInResponse;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

public final class CallbackRunnable implements Runnable {
    /**
     * Selects the branch in run(); values 0 to 19 have explicit cases, and any other value falls
     * to the default branch, which reports a models-result error.
     */
    private final int kind;
    /**
     * First object of the pair; its expected type depends on kind, for example SignInHolder for
     * kind 0 or ResultPair for kinds 2 and 4 to 6.
     */
    final Object holder;
    /**
     * Second object of the pair, also typed by kind, for example the SignInResponse for kind 0 or
     * the source task for kinds 2 to 6.
     */
    final Object argument;

    /**
     * Stores the entry as holder and the registry as argument, the layout kind 17 needs to remove
     * the entry from the registry's entries.
     */
    public CallbackRunnable(TaskQueue registry, QueueEntry entry, int kind) {
        this.kind = kind;
        this.holder = entry;
        this.argument = registry;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    // Kind 0: when the check on resp.b passes, the nested account response must
                    // pass its own check too; every failing check goes to the dispatcher's
                    // reportFailure.
                    var resp = (SignInResponse) this.argument;
                    var result = resp.b;
                    var signIn = (SignInHolder) this.holder;
                    if (result.c()) {
                        ResolveAccountResponse acctResp = resp.c;
                        Preconditions.checkNotNull(acctResp);
                        var result2 = acctResp.c;
                        if (!result2.c()) {
                            // The helper is finished here because this early return skips the
                            // shared finish call at the end of the branch.
                            Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(String.valueOf(String.valueOf(result2))), new Exception());
                            signIn.dispatcher.reportFailure(result2);
                            signIn.helper.finish();
                            return;
                        }

                        var dispatcher = signIn.dispatcher;
                        var accountInfo = acctResp.a();
                        Set scopes = signIn.scopes;
                        // Sign-in can start only with both the account info and the holder's
                        // scopes; if either is null, the dispatcher gets a ConnectionResult with
                        // code 4 instead.
                        if (accountInfo != null && scopes != null) {
                            dispatcher.accountInfo = accountInfo;
                            dispatcher.scopes = scopes;
                            dispatcher.startSignIn();
                        } else {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            dispatcher.reportFailure(new ConnectionResult(4));
                        }

                    } else {
                        signIn.dispatcher.reportFailure(result);
                    }

                    // Reached on both the success and the plain failure path, so each response
                    // finishes the helper exactly once.
                    signIn.helper.finish();
                    return;
                }
            case 1:
                {
                    // Kind 1: delivers the pending response's value to the listener; when nothing
                    // is pending, the run does nothing.
                    Object response = ((ResponseHolder) this.argument).pending;
                    if (response != null) {
                        ((ListenerHolder) this.holder).deliver(((PendingResponse) response).value);
                    }
                    break;
                }
            case 2:
                {
                    // Kind 2: a continuation that maps a finished source task to a plain value and
                    // completes the task in pair.first with that value or with the error.
                    var resultObj = this.argument;
                    var pair = (ResultPair) this.holder;
                    // A canceled source cancels the target as well, and the function is never
                    // applied.
                    if (((MutableResultTask) resultObj).canceled) {
                        ((MutableResultTask) pair.first).cancel();
                        return;
                    }

                    Object ret;
                    try {
                        ret = ((ResultFunction) pair.second).apply((ResultTask) resultObj);
                    } catch (ResultException e) {
                        // A ResultException that wraps an Exception is unwrapped so the target
                        // sees the real cause; with no cause or a non-Exception cause, the
                        // ResultException itself is stored.
                        if (e.getCause() instanceof Exception) {
                            ((MutableResultTask) ((ResultPair) this.holder).first).setException((Exception) e.getCause());
                            return;
                        }
                        ((MutableResultTask) ((ResultPair) this.holder).first).setException(e);
                        return;
                    } catch (Exception ex) {
                        ((MutableResultTask) ((ResultPair) this.holder).first).setException(ex);
                        return;
                    }
                    ((MutableResultTask) ((ResultPair) this.holder).first).setResult(ret);
                    return;
                }
            case 3:
                {
                    // Kind 3: a continuation whose function returns another task, so the holder
                    // chains onto that task instead of completing its target right away.
                    ResultTask res;
                    try {
                        res = (ResultTask) ((ResultChain) this.holder).function.apply((ResultTask) this.argument);
                    } catch (ResultException e) {
                        // Same unwrapping rule as kind 2, applied to the chain's target.
                        if (e.getCause() instanceof Exception) {
                            ((ResultChain) this.holder).target.setException((Exception) e.getCause());
                            return;
                        }
                        ((ResultChain) this.holder).target.setException(e);
                        return;
                    } catch (Exception ex) {
                        ((ResultChain) this.holder).target.setException(ex);
                        return;
                    }
                    // A null task cannot be chained, so the holder's own onFailure receives a
                    // NullPointerException instead of one being thrown.
                    if (res == null) {
                        NullPointerException npe;
                        var holder = (ResultChain) this.holder;
                        npe = new NullPointerException("Continuation returned null");
                        holder.onFailure(npe);
                        return;
                    }
                    // The holder registers as success, failure and cancel listener on the returned
                    // task through TaskExecutors.direct, so that task's outcome is forwarded to
                    // it.
                    Executor direct = TaskExecutors.direct;
                    res.addSuccessListener(direct, (SuccessListener) this.holder);
                    res.addFailureListener(direct, (FailureListener) this.holder);
                    res.addCancelListener(direct, (CancelListener) this.holder);
                    return;
                }
            case 4:
                // Kinds 4, 5 and 6 deliver completion, failure and success to the listener in
                // pair.second while holding the lock on pair.first, which serializes delivery with
                // other code locking that object.
                synchronized (((ResultPair) this.holder).first) {
                    ((CompleteListener) ((ResultPair) this.holder).second).onComplete((ResultTask) this.argument);
                    return;
                }
            case 5:
                synchronized (((ResultPair) this.holder).first) {
                    var l = ((ResultPair) this.holder).second;
                    // Kind 5 skips delivery when its listener field has been cleared to null.
                    if (l != null) {
                        var exc = ((ResultTask) this.argument).getException();
                        Preconditions.checkNotNull(exc);
                        ((FailureListener) l).onFailure(exc);
                    }
                    return;
                }
            case 6:
                synchronized (((ResultPair) this.holder).first) {
                    ((SuccessListener) ((ResultPair) this.holder).second).onSuccess(((ResultTask) this.argument).getResult());
                    return;
                }
            case 7:
                {
                    // Kind 7: a priority of 0 leaves the thread's priority alone; any other value
                    // is applied with Process.setThreadPriority before the wrapped Runnable runs.
                    var priority = ((ThreadConfig) this.holder).priority;
                    if (priority != 0) {
                        android.os.Process.setThreadPriority(priority);
                    }

                    ((Runnable) this.argument).run();
                    return;
                }
            case 8:
                {
                    var option = (OptionalValue) this.argument;
                    // Kind 8: a present gate supplier returning false stops the run; an absent
                    // option or a true result marks the state ready.
                    if (option.isPresent() && !(Boolean) ((ValueSupplier) option.get()).get()) {
                        break;
                    }

                    // Under the state's lock, ready is set, any activity stored earlier is handled
                    // once, and the pending slot is emptied.
                    synchronized (this.holder) {
                        ((ActivityState) this.holder).ready = true;
                        var activity = ((ActivityState) this.holder).pendingActivity;
                        if (activity != null) ((ActivityState) this.holder).handleActivity(activity);
                        ((ActivityState) this.holder).pendingActivity = null;
                        return;
                    }
                }
            case 9:
                {
                    // Kinds 9 and 10 log the label's name through the owner's logger, at level 5
                    // and level 6 respectively.
                    String aLabel9 = ((ClassLabel) this.holder).name;
                    ((LoggerHolder) this.argument).owner.logger.log(5, aLabel9);
                    return;
                }
            case 10:
                {
                    String aLabel10 = ((ClassLabel) this.holder).name;
                    ((LoggerHolder) this.argument).owner.logger.log(6, aLabel10);
                    return;
                }
            // Kind 11: detaches the draw listener held in argument from the view's tree observer.
            case 11:
                ((View) this.holder).getViewTreeObserver().removeOnDrawListener((ViewTreeObserver.OnDrawListener) this.argument);
                return;
            case 12:
                {
                    // Kind 12: removes every preference whose value is a String equal to argument;
                    // the editor is created lazily, so a scan with no match writes nothing.
                    SharedPreferences sp = PrefsBacking.getPreferences((Context) this.holder);
                    SharedPreferences.Editor editor = null;

                    for (Map.Entry entry : sp.getAll().entrySet()) {
                        if (entry.getValue() instanceof String && entry.getValue().equals(this.argument)) {
                            if (editor == null) {
                                editor = sp.edit();
                            }

                            editor.remove((String) entry.getKey());
                        }
                    }

                    if (editor != null) {
                        // commit() writes synchronously, so the removals are stored before run
                        // returns.
                        editor.commit();
                        return;
                    }
                    break;
                }
            case 13:
                try {
                    // Kind 13: checks the outcome of the account-store update future that
                    // TaskRunnable kind 19 attaches it to; any exception is logged as a warning
                    // and not rethrown.
                    DeviceTypeValues.getDone((Future) this.argument);
                    return;
                } catch (Exception ex) {
                    Log.w("FlagStore", "Failed to store account on flag read for: " + ((FlagStore) this.holder).name + " which may lead to stale flags.", ex);
                    return;
                }
            // Kind 14: hands the completed future to the store's swapInLocal.
            case 14:
                ((FlagStore) this.holder).swapInLocal((ListenableFuture) this.argument);
                return;
            case 15:
                {
                    // Kind 15: checks that the package named by argument is in the
                    // registered-package map loaded for the app context, and logs an error when it
                    // is not.
                    Map phenotype = RegisteredPackages.load(((FlagContext) this.holder).appContext);
                    if (!phenotype.containsKey(this.argument)) {
                        Log.e("FilePhenotypeFlags", CommonUtils.surround((String) this.argument, "Config package ", " cannot use FILE backing without declarative registration. See go.example/flag-registration for more information. This will lead to stale flags."));
                        return;
                    }
                    break;
                }
            case 16:
                {
                    // Kind 16: closes the session in the reference, then reads the reference again
                    // and passes that session to the client's onClosed callback.
                    AtomicReference sessionRef = (AtomicReference) this.argument;
                    ((SessionHandle) sessionRef.get()).close();
                    SessionHandle session = (SessionHandle) sessionRef.get();
                    ((BleClient) this.holder).callbacks.onClosed(session);
                    return;
                }
            case 17:
                {
                    // Kind 17: removes the holder entry from the queue's entries; the TaskQueue
                    // and QueueEntry constructor builds this layout.
                    Object object17 = this.holder;
                    ((TaskQueue) this.argument).entries.remove(object17);
                    return;
                }
            // Kind 18: a one-shot pre-draw hook that removes its listener from the view, then
            // reports the first draw for the listener's activity, whose weak reference can return
            // null once the activity is collected.
            case 18:
                {
                    ((View) this.holder).getViewTreeObserver().removeOnPreDrawListener((ViewTreeObserver.OnPreDrawListener) this.argument);
                    WeakReference activityRef = ((PreDrawListener) this.argument).activityRef;
                    ComponentHolder.tracker.onFirstDraw((Activity) activityRef.get());
                    return;
                }
            // Kind 19 and the default both forward a stored ApiError to the listener; kind 19
            // reads it from a projects result and the default from a models result.
            case 19:
                ((ApiErrorListener) this.argument).onError(((ConsoleProjectsResult) this.holder).apiError);
                return;
            default:
                {
                    ApiError response = ((ConsoleModelsResult) this.holder).apiError;
                    ((ApiErrorListener) this.argument).onError(response);
                    return;
                }
        }
    }

    /**
     * General constructor: holder first, then argument.
     */
    public CallbackRunnable(Object holder, Object argument, int kind) {
        this.kind = kind;
        this.argument = argument;
        this.holder = holder;
    }

    /**
     * Same order as the general constructor; the byte array only distinguishes the signature and
     * is not stored.
     */
    public CallbackRunnable(Object holder, Object argument, int kind, byte[] bs) {
        this.kind = kind;
        this.holder = holder;
        this.argument = argument;
    }

    /**
     * Argument comes first here, the reverse of the other constructors; the char array only
     * distinguishes the signature.
     */
    public CallbackRunnable(Object argument, Object holder, int kind, char[] cs) {
        this.kind = kind;
        this.argument = argument;
        this.holder = holder;
    }
}
