// Stand-in for Play services' BaseGmsClient (outside library, not rebuilt here).
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * A client bound to a Play services service: connect binds an Intent with the service action;
 * when the binder arrives the service interface is made from it and the waiting calls run; a
 * failed bind fails them with a ConnectionResult.
 */
public abstract class ConnectClient extends ApiClient implements ServiceConnection {
    public static final int STATE_DISCONNECTED = 1;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_CONNECTED = 3;

    /** Error code of a service that is missing or refused the bind. */
    public static final int SERVICE_MISSING = 1;

    private final Handler handler;
    private final ConnectionCallbacks connectionCallbacks;
    private final ConnectionFailedListener connectionFailedListener;
    private final List<Runnable> waiting = new ArrayList<>();
    private final List<Consumer<ConnectionResult>> waitingFailures = new ArrayList<>();
    private int state = STATE_DISCONNECTED;
    private IInterface service;

    protected ConnectClient(Context context, Looper looper, ConnectionCallbacks connectionCallbacks,
            ConnectionFailedListener connectionFailedListener) {
        super(context);
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
    }

    /** The Intent action that the service answers. */
    protected abstract String getStartServiceAction();

    /** Package that hosts the service. */
    protected String getStartServicePackage() {
        return "com.google.android.gms";
    }

    /** Makes the service interface (a binder proxy) from the service's binder. */
    protected abstract IInterface createServiceInterface(IBinder binder);

    @Override
    protected final ConnectClient serviceClient() {
        return this;
    }

    public final synchronized int getState() {
        return state;
    }

    public final synchronized boolean isConnected() {
        return state == STATE_CONNECTED;
    }

    /** Sets the state of the client; leaving the connected state drops the service. */
    public static void updateState(ConnectClient client, int state) {
        synchronized (client) {
            client.state = state;
            if (state != STATE_CONNECTED) {
                client.service = null;
            }
        }
    }

    /** The service interface; only while connected. */
    protected final synchronized IInterface currentService() {
        if (state != STATE_CONNECTED || service == null) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
        return service;
    }

    /** Binds to the service unless already bound or binding. */
    public final void connect() {
        synchronized (this) {
            if (state != STATE_DISCONNECTED) {
                return;
            }
            state = STATE_CONNECTING;
        }
        Intent intent = new Intent(getStartServiceAction()).setPackage(getStartServicePackage());
        boolean bound;
        try {
            bound = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
        } catch (SecurityException e) {
            bound = false;
        }
        if (!bound) {
            fail(new ConnectionResult(SERVICE_MISSING), true);
        }
    }

    /** Unbinds; calls that still wait fail. */
    public final void disconnect() {
        boolean wasBound;
        synchronized (this) {
            wasBound = state != STATE_DISCONNECTED;
            updateState(this, STATE_DISCONNECTED);
        }
        if (wasBound) {
            context.unbindService(this);
        }
        fail(new ConnectionResult(SERVICE_MISSING), false);
    }

    /** Runs the action once connected (at once if connected), or gives the failure if connecting fails. */
    final void whenConnected(Runnable action, Consumer<ConnectionResult> onFailure) {
        boolean now;
        synchronized (this) {
            now = state == STATE_CONNECTED;
            if (!now) {
                waiting.add(action);
                waitingFailures.add(onFailure);
            }
        }
        if (now) {
            action.run();
        } else {
            connect();
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        if (binder == null) {
            context.unbindService(this);
            fail(new ConnectionResult(SERVICE_MISSING), true);
            return;
        }
        List<Runnable> actions;
        synchronized (this) {
            service = createServiceInterface(binder);
            state = STATE_CONNECTED;
            actions = new ArrayList<>(waiting);
            waiting.clear();
            waitingFailures.clear();
        }
        if (connectionCallbacks != null) {
            handler.post(() -> connectionCallbacks.onConnected(new Bundle()));
        }
        for (Runnable action : actions) {
            action.run();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        updateState(this, STATE_CONNECTING);
        if (connectionCallbacks != null) {
            handler.post(() -> connectionCallbacks.onConnectionSuspended(1));
        }
    }

    /** Ends the waiting calls with the result; the failure listener hears of it when notify is set. */
    private void fail(ConnectionResult result, boolean notify) {
        List<Consumer<ConnectionResult>> failures;
        synchronized (this) {
            updateState(this, STATE_DISCONNECTED);
            failures = new ArrayList<>(waitingFailures);
            waiting.clear();
            waitingFailures.clear();
        }
        if (notify && connectionFailedListener != null) {
            handler.post(() -> connectionFailedListener.onConnectionFailed(result));
        }
        for (Consumer<ConnectionResult> failure : failures) {
            failure.accept(result);
        }
    }
}
