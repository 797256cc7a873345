/*
 * Binder stub that decodes two transaction codes. Code 1 reads the caller's controller binder and
 * stores a proxy for it on the service. Code 2 unparcels a Bundle event and forwards it to the
 * listener. Other codes return false, which the Android binder framework treats as an unknown
 * transaction.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.location.nearby.apps.fastpair.validator.service.ValidatorInTestService;

import java.util.concurrent.Executor;

/**
 * The binder that ValidatorInTestService hands out (kind 3): Play services' Fast Pair module
 * registers its in-test controller through it (call 1) and delivers its events to the validator's
 * listener through it (call 2).
 */
public final class ControllerBinder extends BinderStub {
    public static final String DESCRIPTOR =
            "com.google.android.libraries.bluetooth.fastpair.validator.IFastPairInTestService";

    private final ValidatorInTestService service;
    private final int kind;

    public ControllerBinder(ValidatorInTestService service, int kind) {
        super(DESCRIPTOR);
        this.service = service;
        this.kind = kind;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 1: {
                IBinder controller = data.readStrongBinder();
                // A null binder clears the remote controller instead of wrapping null.
                service.setRemoteBinder(controller == null ? null : new FastPairInTestControllerProxy(controller));
                // reply is null for one-way calls, so the no-exception header is written only when
                // the caller waits for a reply.
                if (reply != null) {
                    reply.writeNoException();
                }
                return true;
            }
            case 2: {
                Bundle event = (Bundle) ParcelCodecs.createParcelable(data, Bundle.CREATOR);
                deliver(event);
                if (reply != null) {
                    reply.writeNoException();
                }
                return true;
            }
            default:
                return false;
        }
    }

    /** Hands an event to the listener set on the shared validator state, on its executor. */
    private static void deliver(Bundle event) {
        BundleResultListener listener;
        Executor executor;
        ValidatorService state = ValidatorInTestService.sharedState;
        // The listener and executor are read together under the state's monitor, so a concurrent
        // change cannot pair one listener with another's executor. The callback itself runs
        // outside the lock.
        synchronized (state) {
            listener = state.listener;
            executor = state.listenerExecutor;
        }
        // When either one is unset, the event is dropped without error.
        if (listener != null && executor != null) {
            executor.execute(() -> listener.onResult(event));
        }
    }
}
