// Stand-in for Play services' Fast Pair module, the host that serves the validator's in-test link (not rebuilt here).
package unnamed;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.nearby.fastpair.internal.TriggerValidatorConnectionParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Plain stand-in of Play services' Fast Pair module. Asked for the test-service connection (call
 * 19 of its Fast Pair service binder), it binds the validator's in-test service and registers its
 * in-test controller there. The controller answers each request with the answer a run or test has
 * set for its request type (by default: not supported), and answers a pair request, or the pair
 * broadcast, with the progress broadcasts a run or test has set (a fixed list, or worked out for
 * each request).
 */
public final class FastPairModuleHost {
    public static final String GMS_PACKAGE = "com.google.android.gms";
    public static final String FAST_PAIR_SERVICE_ACTION = "com.google.android.gms.nearby.fastpair.service.START";
    public static final String VALIDATOR_SERVICE =
            "com.google.location.nearby.apps.fastpair.validator.service.ValidatorInTestService";
    public static final String EXTRA_REQUEST_TYPE =
            "com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_REQUEST_TYPE";
    public static final String REQUEST_TYPE_START_PAIR =
            "com.google.android.libraries.bluetooth.fastpair.validator.REQUEST_TYPE_FAST_PAIR_START_PAIR";
    public static final String ACTION_VALIDATOR_PAIR = "com.google.android.gms.nearby.discovery.ACTION_VALIDATOR_PAIR";
    /** Interface of the binder that the validator's in-test service hands out. */
    private static final String VALIDATOR_DESCRIPTOR =
            "com.google.android.libraries.bluetooth.fastpair.validator.IFastPairInTestService";

    private final Context context;
    private final Map<String, Bundle> answers = new ConcurrentHashMap<>();
    private final List<Intent> pairProgress = new CopyOnWriteArrayList<>();
    /** Every request the controller received, in order. */
    public final List<Bundle> requests = new CopyOnWriteArrayList<>();
    private final Controller controller = new Controller();
    private final BinderStub fastPairService = new FastPairService();
    private IBinder validatorBinder;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            validatorBinder = service;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(VALIDATOR_DESCRIPTOR);
                data.writeStrongBinder(controller);
                service.transact(1, data, reply, 0);
                reply.readException();
            } catch (RemoteException e) {
                validatorBinder = null;
            } finally {
                data.recycle();
                reply.recycle();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            validatorBinder = null;
        }
    };

    private final BroadcastReceiver pairReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context receiverContext, Intent intent) {
            sendPairProgress(intent.getExtras());
        }
    };

    public FastPairModuleHost(Context context) {
        this.context = context;
    }

    /** The intent the validator binds to reach the Fast Pair service. */
    public static Intent fastPairServiceIntent() {
        return new Intent(FAST_PAIR_SERVICE_ACTION).setPackage(GMS_PACKAGE);
    }

    /** The binder of the Fast Pair service, for the host's binding table. */
    public IBinder fastPairServiceBinder() {
        return fastPairService;
    }

    /** The binder of the in-test controller. */
    public IBinder controllerBinder() {
        return controller;
    }

    /** Answers requests of this type with the given bundle. */
    public void answer(String requestType, Bundle response) {
        answers.put(requestType, response);
    }

    /** Works out the pair-progress broadcasts of one pair request (its extras). */
    public interface Pairing {
        Intent[] progressFor(Bundle request);
    }

    private volatile Pairing pairing;

    /** Pair requests are answered with the progress this works out for each; replaces the fixed list. */
    public void setPairing(Pairing pairing) {
        this.pairing = pairing;
    }

    /** The ACTION_VALIDATOR_PAIR_PROGRESS broadcasts sent for a pair request, in order. */
    public void setPairProgress(Intent... progress) {
        pairProgress.clear();
        for (Intent intent : progress) {
            pairProgress.add(intent);
        }
    }

    /** Listens for the validator's pair broadcast (the path without the in-test link). */
    public void listenForPairBroadcast() {
        context.registerReceiver(pairReceiver, new IntentFilter(ACTION_VALIDATOR_PAIR), Context.RECEIVER_EXPORTED);
    }

    /** Binds the validator's in-test service; the controller is registered once it is connected. */
    public void connectToValidator() {
        Intent intent = new Intent().setClassName(context.getPackageName(), VALIDATOR_SERVICE);
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    public boolean isConnected() {
        return validatorBinder != null;
    }

    /** Delivers an event to the validator through its in-test service. */
    public void sendEvent(Bundle event) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(VALIDATOR_DESCRIPTOR);
            ParcelCodecs.writeParcelable(data, event);
            validatorBinder.transact(2, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    /** Ends the controller as if Play services' process died. */
    public void killController() {
        controller.die();
    }

    private void sendPairProgress(Bundle request) {
        Pairing current = pairing;
        List<Intent> progressList = current == null ? pairProgress : java.util.Arrays.asList(current.progressFor(request));
        for (Intent progress : progressList) {
            context.sendBroadcast(new Intent(progress));
        }
    }

    private Bundle answerFor(Bundle request) {
        requests.add(request);
        String type = request.getString(EXTRA_REQUEST_TYPE);
        Bundle answer = type == null ? null : answers.get(type);
        if (answer == null && REQUEST_TYPE_START_PAIR.equals(type)) {
            answer = new Bundle();
            answer.putBoolean("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_RESULT", true);
        }
        if (REQUEST_TYPE_START_PAIR.equals(type)) {
            sendPairProgress(request);
        }
        if (answer == null) {
            answer = new Bundle();
            answer.putBoolean("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_RESULT", false);
            answer.putString("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_FAILURE_REASON",
                    "Not supported: " + type);
        }
        return answer;
    }

    /** The Fast Pair service: call 19 asks for the test-service connection. */
    private final class FastPairService extends BinderStub {
        FastPairService() {
            super("com.google.android.gms.nearby.fastpair.internal.INearbyFastPairService");
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
            if (code != 19) {
                return false;
            }
            TriggerValidatorConnectionParams params = (TriggerValidatorConnectionParams)
                    ParcelCodecs.createParcelable(data, TriggerValidatorConnectionParams.CREATOR);
            connectToValidator();
            if (params != null && params.a_2 != null) {
                Parcel status = Parcel.obtain();
                try {
                    status.writeInterfaceToken("com.google.android.gms.nearby.fastpair.internal.IFastPairStatusCallback");
                    ParcelCodecs.writeParcelable(status, new Status(0));
                    params.a_2.transact(1, status, null, IBinder.FLAG_ONEWAY);
                } finally {
                    status.recycle();
                }
            }
            return true;
        }
    }

    /** The in-test controller: call 2 takes a request bundle and returns the answer bundle. */
    private final class Controller extends BinderStub {
        private final List<IBinder.DeathRecipient> recipients = new ArrayList<>();
        private boolean dead;

        Controller() {
            super("com.google.android.libraries.bluetooth.fastpair.validator.IFastPairInTestController");
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
            if (code != 2) {
                return false;
            }
            if (dead) {
                throw new android.os.DeadObjectException();
            }
            Bundle request = (Bundle) ParcelCodecs.createParcelable(data, Bundle.CREATOR);
            reply.writeNoException();
            ParcelCodecs.writeParcelable(reply, answerFor(request));
            return true;
        }

        @Override
        public void linkToDeath(IBinder.DeathRecipient recipient, int flags) {
            recipients.add(recipient);
        }

        @Override
        public boolean unlinkToDeath(IBinder.DeathRecipient recipient, int flags) {
            return recipients.remove(recipient);
        }

        @Override
        public boolean isBinderAlive() {
            return !dead;
        }

        void die() {
            dead = true;
            for (IBinder.DeathRecipient recipient : new ArrayList<>(recipients)) {
                recipient.binderDied();
            }
        }
    }
}
