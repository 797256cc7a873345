/*
 * Final onboarding page that sets up the phone-to-phone link and returns the result to the caller
 * of the activity. When it becomes visible it gets the target device's hash value from the in-test
 * validator service and hex-formats it as a key. It then binds ValidatorConnectionService with
 * that key and the primary flag, giving it a Messenger over VerifyMessageHandler. That main-thread
 * handler drives the rest: it starts the timeout, sends test messages, shows errors or finishes,
 * and leaves its state in fields that onStart restores.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.location.nearby.apps.fastpair.validator.sass.ValidatorConnectionService;
import com.google.location.nearby.apps.fastpair.validator.service.ValidatorInTestService;
import com.google.location.nearby.apps.fastpair.validator.ui.onboarding.OnBoardingActivity;

public final class OnBoardingVerifyFragment extends VisibilityAwareFragment implements PageNavigationListener
{
    public OnBoardingActivity activity;
    /**
     * Started by the handler when the first callback event arrives, and cancelled on pause and
     * before finishing, so it cannot fire after the activity is done.
     */
    final EventLogger timeoutTimer = new EventLogger("OnBoardingVerify", new DeferredTask2(this, 8));
    private TextView errorText;
    /**
     * Last error shown; kept so onStart can show it again after the view is rebuilt.
     */
    private String errorMessage;
    private ProgressBar progressBar;
    /**
     * Set by the handler when the exchange completes, so a restart repeats the finish.
     */
    public boolean pendingFinish = false;
    /**
     * Bound to the main looper so service callbacks run on the UI thread, where showError touches
     * views.
     */
    public final Handler handler = new VerifyMessageHandler(this, Looper.getMainLooper());

    @Override
    public final void onPause()
    {
        super.onPause();
        timeoutTimer.cancel();
    }

    @Override
    public final void onStart()
    {
        super.onStart();
        // A stored error takes precedence over a pending finish.
        if(errorMessage != null)
            showError(errorMessage);
        else
        if(pendingFinish)
            updateVisibilityState();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container)
    {
        activity = (OnBoardingActivity) getHostActivity();
        activity.listener = this;
        View view = inflater.inflate(R.layout.fragment_onboarding_verify, container, false);
        errorText = (TextView) view.findViewById(R.id.verificationFailureText);
        progressBar = (ProgressBar) view.findViewById(R.id.dataExchangeProgressBar);
        return view;
    }

    /**
     * Records the message before showing it, and hides the progress bar to end the visible wait.
     */
    public final void showError(String errorMessage)
    {
        errorText.setVisibility(View.VISIBLE);
        this.errorMessage = errorMessage;
        errorText.setText(errorMessage);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Builds a request with type 5 and the given count and sends it over the activity's current
     * session; the handler sends count 1 first, and sends count 2 as the answer to a reply with
     * count 1.
     */
    public final void sendTestMessage(int count)
    {
        Log.i("OnBoardingVerify", "send test msg");
        MessageBuilder builder = SpotTestRequestMessage.DEFAULT_INSTANCE.createBuilder();

        // The builder swaps in a mutable copy before each write when its instance is not already
        // mutable.
        if(!builder.instance.isMutable())
            builder.copyOnWrite();
        SpotTestRequestMessage message = (SpotTestRequestMessage) builder.instance;
        message.type_ = 5;
        // Each field write also sets its presence bit: 1 for type, 4 for count.
        message.bitField0_ |= 1;

        if(!builder.instance.isMutable())
            builder.copyOnWrite();
        message = (SpotTestRequestMessage) builder.instance;
        message.bitField0_ |= 4;
        message.count_ = count;

        message = (SpotTestRequestMessage) builder.build();


        V2vServiceConnection session = activity.session;
        // Without a session the message is dropped silently.
        if(session != null)
            session.sendRequest(message);
    }

    @Override
    public final boolean canAdvance()
    {
        return true;
    }

    @Override
    public final void onRetreat()
    {
    }

    @Override
    public final void onBecameVisible()
    {
        OnBoardingActivity activity = this.activity;
        Handler handler = this.handler;
        Messenger messenger1 = new Messenger(handler);
        // Each time the page becomes visible, a fresh connection replaces the activity's session,
        // which sendTestMessage then uses.
        activity.session = new V2vServiceConnection();


        Intent intent = new Intent(activity, ValidatorConnectionService.class);
        intent.putExtra("com.google.location.nearby.apps.fastpair.validator.EXTRA_V2V_SERVICE_IS_PRIMARY", activity.autoAdvance);
        BluetoothDevice bluetoothdevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(activity.deviceAddress);

        ValidatorService validatorService = activity.validatorState;
        String address = "No service";

        ValidatorInTestService validatorInTestService = validatorService.getService();

        ValidatorResponse bondResult;

        // Without the in-test service, the response is built from a failure bundle carrying the
        // text No service, and binding still proceeds with the key formatted from that response.
        if (validatorInTestService == null) {
            Bundle bundle = BundleUtils2.failureBundle(address);
            bondResult = new ValidatorResponse(bundle);
        } else {
            Bundle bundle1 = new Bundle();
            bundle1.putString("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_REQUEST_TYPE", "com.google.android.libraries.bluetooth.fastpair.validator.REQUEST_TYPE_GET_HASH_VALUE");
            bundle1.putParcelable("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_DEVICE", bluetoothdevice);
            Bundle bundle = validatorInTestService.invokeOnLocal("getHashValue", bundle1);
            bondResult = new ValidatorResponse(bundle);
        }

        HexFormatter formatter;
        formatter = HexFormatter.INSTANCE;
        intent.putExtra("com.google.location.nearby.apps.fastpair.validator.EXTRA_V2V_SERVICE_KEY", formatter.format(bondResult.getValue()));
        V2vServiceConnection v2vservice_connection = activity.session;
        // The reply messenger is attached before bindService is called; flag 1 is
        // Context.BIND_AUTO_CREATE.
        v2vservice_connection.replyMessenger = messenger1;
        activity.bindService(intent, v2vservice_connection, 1);
        Log.i("OnBoardingActivity", String.format("Start V2V service isPrimary=%s, device=%s, hash=%s", new Object[] {
            Boolean.valueOf(activity.autoAdvance), BluetoothAddressUtils.formatDeviceAddress(bluetoothdevice), formatter.format(bondResult.getValue())
        }));
    }

    public final void updateVisibilityState()
    {
        // Cancelled first so the timeout cannot raise an error after the result is set; -1 is
        // Activity.RESULT_OK, returned with the primary flag and the module id.
        timeoutTimer.cancel();

        OnBoardingActivity activity = this.activity;
        Intent intent = new Intent();
        Intent intent2 = intent.putExtra("com.google.location.nearby.apps.fastpair.validator.EXTRA_SASS_IS_PRIMARY", activity.autoAdvance);
        Intent intent3 = intent2.putExtra("com.google.location.nearby.apps.fastpair.validator.EXTRA_SASS_MODULE_ID", activity.sassModuleId);
        activity.setResult(-1, intent3);
        activity.finish();
    }
}
