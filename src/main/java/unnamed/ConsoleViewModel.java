/*
 * Backs console mode with two maps keyed by model id, one of device models and one of device
 * states, and merges both into devicesLive, the list the screen observes. The constructor fetches
 * the view model's coroutine scope, creating and storing it if absent, and launches
 * ConsoleCoroutine in it. loadDevices and fetchDeviceModel send requests through ApiManager only
 * when it is authenticated, and otherwise report a 401 ApiError at once. buildModelList turns the
 * two maps into ConsoleModel rows, and failures reach the screen through errorEvent.
 */
package unnamed;

import android.app.Application;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class ConsoleViewModel extends aar implements ConsoleDataSource {
    public final abs devices;
    public final abs deviceDetails;
    public final abr devicesLive;
    public final abp deviceDetailsLive;
    public boolean active;
    private final ApiManager service;
    private final abs errorEvent;
    public final fji ioDispatcher;

    public ConsoleViewModel(Application app, ApiManager service, fji ioDispatcher) {
        super(app);
        this.service = service;
        this.ioDispatcher = ioDispatcher;
        devicesLive = new abr();
        devices = new abs(0);
        deviceDetails = new abs(0);
        // deviceDetailsLive is the same object as deviceDetails, so a write to one is a read of
        // the other.
        deviceDetailsLive = deviceDetails;
        errorEvent = new abs(0);
        // devicesLive follows both maps, each through its own ConsoleCallback variant, so a change
        // to either source reaches the observed list.
        devicesLive.k(devices, new ConsoleCallback(this, 0));
        devicesLive.k(deviceDetailsLive, new ConsoleCallback(this, 2));
        // Reuses the view model's coroutine scope, creating and registering it on first use.
        acp scope;
        // Both locks are held while checking for a stored scope, so concurrent callers cannot each
        // create and store one.
        synchronized (acf.a) {
            acq impl = this.h;
            AutoCloseable existing;
            synchronized (impl.d) {
                existing = (AutoCloseable) impl.a.get("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY");
            }
            scope = (acp) existing;
            if (scope == null) {
                ffk context;
                try {
                    fji defaultDispatcher = DispatcherProvider.defaultDispatcher;
                    context = fmm.a.f();
                } catch (fdr | IllegalStateException ex) {
                    context = ffl.a;
                }
                scope = new acp(context.plus(new fkx()));
                acq impl1 = this.h;
                // When impl1.c is set, the new scope is not stored and goes straight to acq.a.
                // Otherwise it is stored under the key, and whatever it replaced is passed to
                // acq.a.
                if (impl1.c) {
                    acq.a(scope);
                } else {
                    AutoCloseable previous;
                    synchronized (impl1.d) {
                        previous = (AutoCloseable) impl1.a.put("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY",
                                scope);
                    }
                    acq.a(previous);
                }
            }
        }
        // The coroutine is launched once per view model, after the scope exists.
        fhs.h(scope, null, new ConsoleCoroutine(this, null, 0), 3);
    }

    @Override
    public final abp getErrorEvent() {
        return errorEvent;
    }

    @Override
    public final abp getOptions() {
        return devicesLive;
    }

    @Override
    public final DeviceModel getDeviceModel(long deviceId) {
        // Returns null until the devices map has a value. The long id is boxed to Long for the
        // lookup, so the map must be keyed by Long.
        Map map = (Map) devices.a();
        if (map != null) {
            return (DeviceModel) map.get(deviceId);
        }
        return null;
    }

    @Override
    public final DeviceState getDeviceState(long deviceId) {
        Map map = (Map) deviceDetailsLive.a();
        if (map != null) {
            return (DeviceState) map.get(deviceId);
        }
        return null;
    }

    @Override
    public final void fetchDeviceModel(String project, String modelId, PermissionResultCallback callback) {
        project.getClass();
        modelId.getClass();
        // Kind 1 routes failures to showError on this view model.
        ApiErrorListener errorListener = new ResultCallback3(modelId, this, callback, 1);
        ApiManager service = this.service;
        // Without authentication no request is sent, and the listener gets ApiError(1, 401)
        // synchronously.
        if (!service.isAuthenticated()) {
            errorListener.onError(new ApiError(1, 401));
            return;
        }
        String url = ConsoleEndpoint.GET_MODEL_BY_PROJECT_AND_ID.buildUrl(project, modelId);
        ConsoleResponseHandler consoleResponseHandler = new ConsoleResponseHandler(errorListener, 1);
        service.sendRequest(url, 0, consoleResponseHandler, null);
    }

    @Override
    public final void loadDevices() {
        ThreadUtil.a();
        PermissionCallback permissionCallback = PermissionCallback.a;
        ThreadUtil.a();
        ApiErrorListener errorListener = new ConsoleEventForwarder(this);
        ApiManager service = this.service;
        if (!service.isAuthenticated()) {
            errorListener.onError(new ApiError(1, 401));
            return;
        }
        // The fetch runs on the manager's executor, so this method returns before any result
        // arrives.
        service.executor.execute(new ConsoleFetchTask(service, errorListener));
    }

    @Override
    public final boolean isActive() {
        return this.active;
    }

    public final ImmutableList buildModelList(Map map, Map map2) {
        // A null or empty model map gives the shared empty list, whatever map2 holds.
        if (map == null || map.isEmpty()) {
            int i = ImmutableList.d;
            ImmutableList empty = RegularImmutableList.EMPTY;
            empty.getClass();
            return empty;
        }
        Iterable values = map.values();
        int size = czi.ai(values);
        Collection arrayList = new ArrayList<>(size);
        for (DeviceModel deviceModel : (Iterable<DeviceModel>) values) {
            DeviceState deviceState;
            if (map2 != null) {
                deviceState = (DeviceState) map2.get(deviceModel.modelId);
            } else {
                deviceState = null;
            }
            String str = deviceModel.displayName;
            str.getClass();
            long j = deviceModel.modelId;
            String str2 = deviceModel.imageUrl;
            str2.getClass();
            String string;
            // The subtitle has three cases: a null map2 gives query_no_models, a model with no
            // state gives console_no_test_result, and otherwise the build's buildDevice is joined
            // to the completion date as buildDevice, " - ", then MM/dd/yy.
            if (map2 == null) {
                string = this.a.getString(R.string.query_no_models);
            } else if (deviceState == null) {
                Application application = this.a;
                string = application.getString(R.string.console_no_test_result);
            } else {
                AndroidBuildInfo androidBuildInfo = deviceState.androidBuildInfo;
                if (androidBuildInfo == null) {
                    androidBuildInfo = AndroidBuildInfo.DEFAULT_INSTANCE;
                }
                String time = androidBuildInfo.buildDevice;
                Locale locale = Locale.getDefault();
                java.text.DateFormat dateFormat = new SimpleDateFormat("MM/dd/yy", locale);
                TimeUnit seconds = TimeUnit.SECONDS;
                TimestampValue timestamp = deviceState.testCompletionTimestamp;
                if (timestamp == null) {
                    timestamp = TimestampValue.DEFAULT_INSTANCE;
                }
                // The timestamp is in seconds, so 90 becomes 90000 ms before formatting. A missing
                // build info or timestamp uses its DEFAULT_INSTANCE.
                String format = dateFormat.format(Long.valueOf(seconds.toMillis(timestamp.seconds)));
                string = time + " - " + format;
            }
            string.getClass();
            // Only a model without a state, while map2 exists, gets the no-result color; every
            // other row passes 0.
            int i2 = R.color.color_no_result;
            if (map2 == null || deviceState != null) {
                i2 = 0;
            }
            Object consoleModel = new ConsoleModel(str, j, str2, string, i2);
            arrayList.add(consoleModel);
        }
        ImmutableList t = ImmutableList.copyOf(arrayList);
        return t;
    }

    public final void showError(ApiError error) {
        // Error code 2 is dropped without any message.
        if (error.errorCode == 2) {
            return;
        }
        Application application = this.a;
        // The describe text and the contact string are wrapped with newlines and passed through
        // fhk.d before being posted as a ConsumableValue.
        String message = fhk.d("\n        " + error.describe(application) + "\n\n        " + application.getString(R.string.console_error_contact) + "\n        ");
        errorEvent.l(new ConsumableValue(message));
    }
}
