// Stand-in for Play services' client side (Api.Client and the GoogleApi call surface, merged here as the callers use them) (outside library, not rebuilt here).
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A Play services client: runs API calls ({@link RemoteCall}s) against a service-bound
 * {@link ConnectClient} once it is connected, ends their tasks, and keeps listener registrations
 * so they can be unregistered later.
 */
public abstract class ApiClient {
    public final Context context;
    /** The manager that serializes registration changes on the main thread. */
    public final Manager apiManager;
    private final Map<RegistrationKey, RegistrationRequest> registrations = new HashMap<>();

    protected ApiClient(Context context) {
        this.context = context;
        this.apiManager = new Manager();
    }

    /** The connected (or connecting) client the calls run against. */
    protected abstract ConnectClient serviceClient();

    /** Drops the connection to the service; the reason says why. */
    public void disconnect(String reason) {
        // The reason is dropped here. Play services' client records it as the disconnect message
        // before disconnecting.
        serviceClient().disconnect();
    }

    // ---- Calls ----

    /** Runs the call once the service is connected; the task ends as the call ends it, or fails if the connection fails. */
    public final ResultTask run(RemoteCall call) {
        Animator2 source = new Animator2();
        ConnectClient client = serviceClient();
        client.whenConnected(
                () -> {
                    try {
                        call.invoke(client, source);
                    } catch (Exception e) {
                        source.trySetException(e);
                    }
                },
                failure -> source.trySetException(new StatusException(
                        new Status(failure.statusCode, failure.message, failure.resolution, failure))));
        return source.result;
    }

    /** Runs a built request ({@link BuiltRequest}) or task call ({@link ApiCall}). */
    public ResultTask execute(Object request) {
        if (request instanceof ApiCall) {
            // Only the call body runs here; the features and the auto-resolve flag are ignored.
            // GoogleApi checks the required features against the service first.
            return run(((ApiCall) request).call);
        }
        return run(((BuiltRequest) request).builder.executeMethod);
    }

    public final ResultTask doRead(Object request) {
        // Reads and writes take the same path in this stub. GoogleApi marks them as different
        // request kinds for its API manager.
        return execute(request);
    }

    public final ResultTask doWrite(Object request) {
        return execute(request);
    }

    // ---- Listener registrations ----

    /** Wraps the listener in a holder that notifies it on the main thread. */
    public final ListenerHolder createListenerRegistration(Object listener, String type) {
        Handler handler = new Handler(Looper.getMainLooper());
        return new ListenerHolder(handler::post, listener, type);
    }

    public final ListenerHolder registerListener(Object listener, String type) {
        return createListenerRegistration(listener, type);
    }

    /** Runs the registration's register call and keeps it for {@link #unregisterListener}. */
    public final ResultTask submitRegistration(RegistrationRequest request) {
        synchronized (registrations) {
            registrations.put(request.listener.getKey(), request);
        }
        ResultTask task = run(request.registerMethod);
        task.addFailureListener(TaskExecutors.DIRECT, e -> {
            synchronized (registrations) {
                registrations.remove(request.listener.getKey());
            }
        });
        return task;
    }

    /** Runs the unregister call of the listener's registration; the task gives whether it was registered. */
    public final ResultTask unregisterListener(RegistrationKey key) {
        RegistrationRequest request;
        synchronized (registrations) {
            request = registrations.remove(key);
        }
        if (request == null) {
            MutableResultTask none = new MutableResultTask();
            none.setResult(false);
            return none;
        }
        request.listener.clear();
        return run(request.unregisterMethod).continueWith(TaskExecutors.DIRECT, task -> {
            task.getResult();
            return true;
        });
    }

    /**
     * Handles registration messages on the main thread: message 13 carries a {@link ManagerMessage}
     * whose request is unregistered; tasks attached with {@link #attachTask} are tracked until they end.
     */
    public static final class Manager implements Handler.Callback {
        public final Handler handler = new Handler(Looper.getMainLooper(), this);
        public final AtomicInteger sequence = new AtomicInteger();
        private final Set<Animator2> inFlight = new HashSet<>();

        /** Tracks a task of the client until it ends. */
        public void attachTask(Animator2 source, int methodKey, ApiClient client) {
            synchronized (inFlight) {
                inFlight.add(source);
            }
            source.result.addCompleteListener(TaskExecutors.DIRECT, task -> {
                synchronized (inFlight) {
                    inFlight.remove(source);
                }
            });
        }

        public int inFlightCount() {
            synchronized (inFlight) {
                return inFlight.size();
            }
        }

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what != 13) {
                return false;
            }
            ManagerMessage message = (ManagerMessage) msg.obj;
            Animator2 source = message.request.source;
            message.client.unregisterListener(message.request.key)
                    .addCompleteListener(TaskExecutors.DIRECT, task -> {
                        if (task.isSuccess()) {
                            source.trySetResult(task.getResult());
                        } else if (task.getException() != null) {
                            source.trySetException(task.getException());
                        } else {
                            source.trySetException(new StatusException(new Status(16, "unregister canceled")));
                        }
                    });
            return true;
        }
    }

    /** Makes the failure a connection result gives as a task error. */
    static StatusException failureOf(ConnectionResult result) {
        return new StatusException(new Status(result.statusCode, result.message, result.resolution, result));
    }
}
