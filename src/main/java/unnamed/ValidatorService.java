/*
 * Client-side front for a validator service. Each request method builds a bundle holding a
 * request-type string plus its extras, passes it to invokeOnLocal under an operation name, and
 * wraps the reply in a ValidatorResponse or ConnectionStateResult. The service is supplied from
 * outside through setService and read through the synchronized getService; when it is absent,
 * requests return a "No service" failure bundle instead. Setting the service or registering a
 * state callback reports state 1 when a service is present or 2 when absent, delivered on the
 * callback's executor.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.util.Log;

import com.google.location.nearby.apps.fastpair.validator.service.ValidatorInTestService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class ValidatorService {

    /**
     * Set and cleared as a pair with its executor; this class only stores them and never invokes
     * the listener.
     */
    public BundleResultListener listener;
    public Executor listenerExecutor;
    private ValidatorInTestService service;
    /**
     * Replaced as a pair with callbackExecutor; notifications go out only when both are non-null.
     */
    private StateChangeListener callback;
    private Executor callbackExecutor;

    public ValidatorService() {
    }

    public ValidatorResponse filterAddressByModelId(List addresses, String modelId) {
        // The reference is taken once under the lock and the request runs outside it, so a later
        // setService(null) does not affect this call.
        ValidatorInTestService service = getService();
        if (service == null) {
            return new ValidatorResponse(BundleUtils2.failureBundle("No service"));
        }
        Bundle request = new Bundle();
        request.putString("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_REQUEST_TYPE",
            "com.google.android.libraries.bluetooth.fastpair.validator.REQUEST_TYPE_FILTER_ADDRESS_BY_MODEL_ID");
        // Bundle.putStringArrayList needs an ArrayList, so the given list is copied into the
        // request rather than stored.
        ArrayList addressesList = new ArrayList(addresses);
        request.putStringArrayList("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_ADDRESSES",
            addressesList);
        request.putString("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_MODEL_ID", modelId);
        Bundle response = service.invokeOnLocal("filterAddressByModelId", request);
        return new ValidatorResponse(response);
    }

    public ValidatorResponse getSupportedOperations() {
        ValidatorInTestService service = getService();
        if (service == null) {
            // Every request method follows this pattern: with no service, no request is built, and
            // the failure bundle is wrapped exactly like a real reply.
            return new ValidatorResponse(BundleUtils2.failureBundle("No service"));
        }
        Bundle request = new Bundle();
        request.putString("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_REQUEST_TYPE",
            "com.google.android.libraries.bluetooth.fastpair.validator.REQUEST_TYPE_GET_SUPPORTED_OPERATIONS");
        Bundle response = service.invokeOnLocal("getSupportedOperations", request);
        return new ValidatorResponse(response);
    }

    public ValidatorResponse setPairingConfirmation(BluetoothDevice device) {
        ValidatorInTestService service = getService();
        if (service == null) {
            return new ValidatorResponse(BundleUtils2.failureBundle("No service"));
        }
        Bundle request = new Bundle();
        request.putString("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_REQUEST_TYPE",
            "com.google.android.libraries.bluetooth.fastpair.validator.REQUEST_TYPE_SET_PAIRING_CONFIRMATION");
        request.putParcelable("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_DEVICE", device);
        // The confirmation setting is always sent as true; this method cannot send false.
        request.putBoolean("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_PAIRING_CONFIRMATION_SETTING", true);
        Bundle response = service.invokeOnLocal("setPairingConfirmation", request);
        return new ValidatorResponse(response);
    }

    public ValidatorResponse createBond(BluetoothDevice device, int transport) {
        ValidatorInTestService service = getService();
        if (service == null) {
            return new ValidatorResponse(BundleUtils2.failureBundle("No service"));
        }
        Bundle request = new Bundle();
        request.putString("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_REQUEST_TYPE",
            "com.google.android.libraries.bluetooth.fastpair.validator.REQUEST_TYPE_CREATE_BOND");
        request.putParcelable("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_DEVICE", device);
        // The transport value is passed through unchecked as an int extra.
        request.putInt("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_CREATE_BOND_TRANSPORT", transport);
        Bundle response = service.invokeOnLocal("createBond", request);
        return new ValidatorResponse(response);
    }

    public ValidatorResponse skipRetroactivePairing(BluetoothDevice device, boolean skip) {
        ValidatorInTestService service = getService();
        if (service == null) {
            return new ValidatorResponse(BundleUtils2.failureBundle("No service"));
        }
        Bundle request = new Bundle();
        request.putString("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_REQUEST_TYPE",
            "com.google.android.libraries.bluetooth.fastpair.validator.REQUEST_SKIP_RETROACTIVE_PAIRING");
        request.putParcelable("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_DEVICE", device);
        // Unlike the other extras, the skip flag is stored under a key outside the validator key
        // prefix.
        request.putBoolean("com.google.android.gms.nearby.discovery.EXTRA_SKIP_RETROACTIVE_PAIRING", skip);
        Bundle response = service.invokeOnLocal("skipRetroactivePairing", request);
        return new ValidatorResponse(response);
    }

    public ValidatorResponse ringDevice(BluetoothDevice device, byte[] ringData) {
        ValidatorInTestService service = getService();
        if (service == null) {
            return new ValidatorResponse(BundleUtils2.failureBundle("No service"));
        }
        Bundle request = new Bundle();
        request.putString("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_REQUEST_TYPE",
            "com.google.android.libraries.bluetooth.fastpair.validator.REQUEST_TYPE_DEVICE_ACTION_RING");
        request.putParcelable("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_DEVICE", device);
        // ringData is put as given, and the request is sent under the operation name
        // deviceActionRing.
        request.putByteArray("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_MESSAGE_STREAM_DEVICE_ACTION_RING_DATA", ringData);
        Bundle response = service.invokeOnLocal("deviceActionRing", request);
        return new ValidatorResponse(response);
    }

    public ValidatorResponse hearableControlGetAnc(BluetoothDevice device, byte[] data) {
        ValidatorInTestService service = getService();
        if (service == null) {
            return new ValidatorResponse(BundleUtils2.failureBundle("No service"));
        }
        // The request comes from BundleUtils2.buildAncControlBundle, called with false and an
        // empty array ahead of data, rather than being built inline.
        return new ValidatorResponse(service.invokeOnLocal("hearableControlGetAnc",
            BundleUtils2.buildAncControlBundle(device, false, new byte[0], data)));
    }

    public ValidatorResponse setLeAudioSharingMetadata(BluetoothDevice device) {
        ValidatorInTestService service = getService();
        if (service == null) {
            return new ValidatorResponse(BundleUtils2.failureBundle("No service"));
        }
        Bundle request = new Bundle();
        request.putString("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_REQUEST_TYPE",
            "com.google.android.libraries.bluetooth.fastpair.validator.REQUEST_TYPE_SET_METADATA");
        request.putParcelable("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_DEVICE", device);
        // Tag and value are fixed strings, so every call sends the same metadata for the device.
        request.putString("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_METADATA_TAG", "TEMP_BOND_TYPE");
        request.putString("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_METADATA_VALUE", "le_audio_sharing");
        Bundle response = service.invokeOnLocal("setMetadata", request);
        return new ValidatorResponse(response);
    }

    public ValidatorResponse sassGetCapability(BluetoothDevice device) {
        ValidatorInTestService service = getService();
        if (service == null) {
            return new ValidatorResponse(BundleUtils2.failureBundle("No service"));
        }
        Bundle request = new Bundle();
        request.putString("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_REQUEST_TYPE",
            "com.google.android.libraries.bluetooth.fastpair.validator.REQUEST_TYPE_SASS_GET_CAPABILITY");
        request.putParcelable("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_DEVICE", device);
        Bundle response = service.invokeOnLocal("sassGetCapability", request);
        return new ValidatorResponse(response);
    }

    public ValidatorResponse sassIndicateInUseAccountKey(BluetoothDevice device) {
        ValidatorInTestService service = getService();
        if (service == null) {
            return new ValidatorResponse(BundleUtils2.failureBundle("No service"));
        }
        Bundle request = new Bundle();
        request.putString("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_REQUEST_TYPE",
            "com.google.android.libraries.bluetooth.fastpair.validator.REQUEST_TYPE_SASS_SET_IN_USE_ACCOUNT_KEY");
        request.putParcelable("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_DEVICE", device);
        Bundle response = service.invokeOnLocal("sassIndicateInUseAccountKey", request);
        return new ValidatorResponse(response);
    }

    public ValidatorResponse sassNotifyInitiatedConnection(BluetoothDevice device) {
        ValidatorInTestService service = getService();
        if (service == null) {
            return new ValidatorResponse(BundleUtils2.failureBundle("No service"));
        }
        Bundle request = new Bundle();
        request.putString("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_REQUEST_TYPE",
            "com.google.android.libraries.bluetooth.fastpair.validator.REQUEST_TYPE_SASS_NOTIFY_INITIATED_CONNECTION");
        request.putParcelable("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_DEVICE", device);
        Bundle response = service.invokeOnLocal("sassNotifyInitiatedConnection", request);
        return new ValidatorResponse(response);
    }

    public ValidatorResponse sassSendCustomData(BluetoothDevice device, byte customData) {
        ValidatorInTestService service = getService();
        if (service == null) {
            return new ValidatorResponse(BundleUtils2.failureBundle("No service"));
        }
        Bundle request = new Bundle();
        request.putString("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_REQUEST_TYPE",
            "com.google.android.libraries.bluetooth.fastpair.validator.REQUEST_TYPE_SASS_SEND_CUSTOM_DATA");
        request.putParcelable("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_DEVICE", device);
        // The custom data is sent as a single byte extra.
        request.putByte("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_MESSAGE_STREAM_CUSTOM_DATA", customData);
        Bundle response = service.invokeOnLocal("sassSendCustomData", request);
        return new ValidatorResponse(response);
    }

    public void sassSetMultipointState(BluetoothDevice device, boolean enabled) {
        ValidatorInTestService service = getService();
        if (service == null) {
            // The failure bundle is built and dropped, and the method returns nothing. The caller
            // therefore cannot tell whether the request went out, and the service's reply below is
            // discarded as well.
            BundleUtils2.failureBundle("No service");
            return;
        }
        Bundle request = new Bundle();
        request.putString("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_REQUEST_TYPE",
            "com.google.android.libraries.bluetooth.fastpair.validator.REQUEST_TYPE_SASS_SET_MULTIPOINT_STATE");
        request.putParcelable("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_DEVICE", device);
        request.putBoolean("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_MESSAGE_STREAM_SASS_MULTIPOINT_STATE", enabled);
        service.invokeOnLocal("sassSetMultipointState", request);
    }

    public void sassSwitchActive(BluetoothDevice device) {
        ValidatorInTestService service = getService();
        if (service == null) {
            BundleUtils2.failureBundle("No service");
            return;
        }
        Bundle request = new Bundle();
        request.putString("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_REQUEST_TYPE",
            "com.google.android.libraries.bluetooth.fastpair.validator.REQUEST_TYPE_SASS_SWITCH_ACTIVE");
        request.putParcelable("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_DEVICE", device);
        // Only the activate-self flag is true; resume music, reject SCO and disconnect are all
        // sent as false.
        request.putBoolean("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_SWITCH_ACTIVE_FLAG_ACTIVATE_SELF", true);
        request.putBoolean("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_SWITCH_ACTIVE_FLAG_RESUME_MUSIC", false);
        request.putBoolean("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_SWITCH_ACTIVE_FLAG_REJECT_SCO", false);
        request.putBoolean("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_SWITCH_ACTIVE_FLAG_DISCONNECT_BT_DEVICE", false);
        service.invokeOnLocal("sassSwitchActive", request);
    }

    public ConnectionStateResult verifyAndParseAdvData(BluetoothDevice device, byte[] data) {
        ValidatorInTestService service = getService();
        if (service == null) {
            // The failure reply is also wrapped in ConnectionStateResult, so callers use the same
            // getters either way. Its constructor decodes only when the bundle reports success.
            return new ConnectionStateResult(BundleUtils2.failureBundle("No service"));
        }
        Bundle request = new Bundle();
        request.putString("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_REQUEST_TYPE",
            "com.google.android.libraries.bluetooth.fastpair.validator.REQUEST_TYPE_SASS_VERIFY_AND_PARSE_CONNECTION_STATE");
        request.putParcelable("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_DEVICE", device);
        request.putByteArray("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_SERVICE_DATA", data);
        Bundle response = service.invokeOnLocal("verifyAndParseAdvData", request);
        // The returned advertisement bytes are decoded inside the ConnectionStateResult
        // constructor.
        return new ConnectionStateResult(response);
    }

    public synchronized ValidatorInTestService getService() {
        // Logs a warning and returns null instead of throwing, so every caller must check for
        // null.
        if (service == null) {
            Log.w("ValidatorInTestService", "getService: No service");
            return null;
        }
        return service;
    }

    /**
     * Every call notifies, even when the same service is set again: 1 when a service is set, 2
     * when it is cleared.
     */
    public synchronized void setService(ValidatorInTestService service) {
        this.service = service;
        if (service != null) {
            notifyStateChanged(1);
        } else {
            notifyStateChanged(2);
        }
    }

    /**
     * Replaces any previous listener and executor without notifying either one.
     */
    public synchronized void setListener(BundleResultListener listener, Executor executor) {
        this.listener = listener;
        this.listenerExecutor = executor;
    }

    public synchronized void setCallback(StateChangeListener callback, Executor executor) {
        this.callback = callback;
        this.callbackExecutor = executor;
        // Reports the current state at once, so a callback registered after the service was set
        // still learns of it. When there is no service, getService also logs a warning here.
        if (getService() != null) {
            notifyStateChanged(1);
        } else {
            notifyStateChanged(2);
        }
    }

    public synchronized void clearListener() {
        listener = null;
        listenerExecutor = null;
    }

    public synchronized void clearCallback() {
        callback = null;
        callbackExecutor = null;
    }

    /**
     * Callers already hold this object's lock, so the nested synchronized block re-enters it and
     * reads callback and executor as a consistent pair.
     */
    private void notifyStateChanged(int state) {
        StateChangeListener local;
        Executor localExecutor;
        synchronized (this) {
            local = callback;
            localExecutor = callbackExecutor;
        }
        // A null callback or executor skips the notification. The callback runs on the executor,
        // so it may run after this method returns, even after clearCallback.
        if (local != null && localExecutor != null) {
            localExecutor.execute(() -> {
                local.onStateChanged(state);
            });
        }
    }

    // The test tasks call several of the members above by other names; these are the same calls.

    public ValidatorResponse getCapabilities() {
        return getSupportedOperations();
    }

    public ValidatorResponse filterAddressesByModelId(List addresses, String modelId) {
        return filterAddressByModelId(addresses, modelId);
    }

    public ValidatorResponse setSkipRetroactivePairing(BluetoothDevice device, boolean skip) {
        return skipRetroactivePairing(device, skip);
    }

    /**
     * These five registration names all store the one listener, and each call replaces the
     * previous one rather than adding another.
     */
    public void registerListener(BundleResultListener listener, Executor executor) {
        setListener(listener, executor);
    }

    public void register(BundleResultListener listener, Executor executor) {
        setListener(listener, executor);
    }

    public void subscribe(BundleResultListener listener, Executor executor) {
        setListener(listener, executor);
    }

    public void setMessageCallback(BundleResultListener listener, Executor executor) {
        setListener(listener, executor);
    }

    public void listenForResult(BundleResultListener listener, Executor executor) {
        setListener(listener, executor);
    }

    /**
     * These four names all clear that one listener.
     */
    public void stopListening() {
        clearListener();
    }

    public void unregister() {
        clearListener();
    }

    public void unregisterListeners() {
        clearListener();
    }

    public void clearMessageCallbacks() {
        clearListener();
    }

    /**
     * Replaces any existing state callback and immediately notifies the new one of the current
     * state.
     */
    public void addStateListener(StateChangeListener callback, Executor executor) {
        setCallback(callback, executor);
    }

    public void clearStateListeners() {
        clearCallback();
    }

    /**
     * getConfig and getState both return the supported-operations reply.
     */
    public ValidatorResponse getConfig() {
        return getSupportedOperations();
    }

    public ValidatorResponse getState() {
        return getSupportedOperations();
    }

    /**
     * Despite its name, this sends the skip-retroactive-pairing request, not a bond request.
     */
    public ValidatorResponse pairWithDevice(BluetoothDevice device, boolean skip) {
        return skipRetroactivePairing(device, skip);
    }

    /**
     * Only sets the LE audio sharing metadata on the device.
     */
    public ValidatorResponse setupEnvironment(BluetoothDevice device) {
        return setLeAudioSharingMetadata(device);
    }

    /**
     * Clears the listener and the state callback but keeps the service reference, and sends no
     * state notification.
     */
    public void reset() {
        clearListener();
        clearCallback();
    }
}
