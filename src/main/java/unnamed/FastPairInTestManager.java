/*
 * Answers validator requests for its version, for renaming the phone's Bluetooth adapter and for
 * discovery sessions. A discovery session is a Closeable handed back through an AtomicReference.
 * The static activeSession, guarded by the class lock, links that session to onDeviceFound, which
 * a listener calls from elsewhere. The first onDeviceFound after onRunDiscovery takes the session,
 * writes the address and calls the callback. Closing the session before then drops it, so no
 * callback follows.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The validator's side of the in-test Fast Pair flow, driven on the validator handler: it gives
 * the validator version, names the phone for the provider, and runs discovery sessions that end
 * when a listener reports the device it was looking for.
 */
public final class FastPairInTestManager {

    /** Called when a discovery session ends, with the found address and a message. */
    public interface BondClosedCallback {
        void onClose(String identifier, String message);
    }

    /**
     * Shared by every caller after the first getInstance; its context never changes afterwards.
     */
    private static FastPairInTestManager instance;
    /**
     * At most one session is active. A newer onRunDiscovery replaces it, and onDeviceFound never
     * calls the replaced session's callback.
     */
    private static Session activeSession;

    private final Context context;

    private FastPairInTestManager(Context context) {
        this.context = context;
    }

    public static synchronized FastPairInTestManager getInstance(Context context) {
        if (instance == null) {
            // Prefers the application context so the singleton does not keep an Activity alive;
            // the first caller's context is kept for good.
            instance = new FastPairInTestManager(context.getApplicationContext() != null
                    ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /** Puts the validator's version name into the reference. */
    public boolean onGetValidatorVersion(AtomicReference<String> version) {
        try {
            String name = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            // A package with no version name reports an empty string but still counts as success.
            version.set(name == null ? "" : name);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            version.set("");
            return false;
        }
    }

    /** Names this phone's Bluetooth adapter, which is the name the provider shows for the seeker. */
    public boolean onSetValidatorName(String name) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Both a missing adapter and an adapter that refuses the name give false.
        return adapter != null && adapter.setName(name);
    }

    /**
     * Starts a discovery session: its handle goes into bondRef, and when a listener reports the
     * device, the address goes into result and the callback is told. False when no Bluetooth
     * adapter can discover, in which case no callback comes.
     */
    public boolean onRunDiscovery(
            AtomicReference<Closeable> bondRef, BondClosedCallback callback, AtomicReference<String> result) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            return false;
        }
        Session session = new Session(callback, result);
        // Uses the same monitor as the static synchronized getInstance, onDeviceFound and
        // Session.close.
        synchronized (FastPairInTestManager.class) {
            activeSession = session;
        }
        bondRef.set(session);
        return true;
    }

    /**
     * Reports the device that a discovery listener was looking for to the running session; false
     * when no session is running yet (or any more), so the device was not taken.
     */
    public static boolean onDeviceFound(String address) {
        Session session;
        synchronized (FastPairInTestManager.class) {
            session = activeSession;
            // Reads and clears the slot in one step, so two reports for one session cannot both
            // call the callback; the second report sees null.
            activeSession = null;
        }
        if (session == null) {
            return false;
        }
        session.result.set(address);
        // Called outside the lock, so the callback may start a new session without blocking on the
        // class monitor.
        session.callback.onClose(address, "Device found");
        return true;
    }

    private static final class Session implements Closeable {
        final BondClosedCallback callback;
        final AtomicReference<String> result;

        Session(BondClosedCallback callback, AtomicReference<String> result) {
            this.callback = callback;
            this.result = result;
        }

        @Override
        public void close() {
            synchronized (FastPairInTestManager.class) {
                // Clears the slot only when this session still holds it, so closing an old handle
                // does not drop a newer session. Discovery is cancelled in either case.
                if (activeSession == this) {
                    activeSession = null;
                }
            }
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter != null) {
                adapter.cancelDiscovery();
            }
        }
    }
}
