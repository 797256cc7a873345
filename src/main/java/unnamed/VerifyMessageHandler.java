/*
 * Main-thread message handler for the verify page: what 0 is the timeout and shows the setup
 * failure text, what 1 carries a callback event from the connection service, and any other what is
 * ignored.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

final class VerifyMessageHandler extends Handler
{
    final OnBoardingVerifyFragment fragment;

    public VerifyMessageHandler(OnBoardingVerifyFragment fragment, Looper looper)
    {
        super(looper);
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        if(msg.what == 0)
        {
            Log.i("OnBoardingVerify", "timeout");
            fragment.showError(fragment.getString(R.string.test_v2v_setup_failure));
        }
        else if(msg.what == 1)
        {
            Log.i("OnBoardingVerify", "V2V message callback");
            OnBoardingVerifyFragment fragment = this.fragment;
            Bundle bundle = msg.getData();
            String s = bundle.getString("com.google.location.nearby.apps.fastpair.validator.EXTRA_CALLBACK_EVENT");
            Log.i("OnBoardingVerify", String.format("receive: %s", new Object[] {
                s
            }));
            // The event string is parsed to a number, and that number minus 1 picks the branch.
            // Branch 0 starts the timeout and, on the primary phone, sends the first test message.
            // Branches 2, 4 and 6 show the raw event as the error, and 3 finishes on the secondary
            // phone only. Anything unlisted shows a generic error.
            switch(FlagRegistry.parseCallbackEvent(s) - 1)
            {
                case 0:
                    fragment.timeoutTimer.start();
                    if(fragment.activity.autoAdvance)
                        fragment.sendTestMessage(1);

                    return;
                case 2:
                case 4:
                case 6:
                    fragment.showError(s);
                    return;
                case 8:
                    // A null parse result is ignored.
                    SpotTestRequestMessage txPowerMessage = FlagRegistry.parseRequestMessage(bundle.getByteArray("com.google.location.nearby.apps.fastpair.validator.EXTRA_CALLBACK_MSG"));
                    if(txPowerMessage == null)
                        return;
                    int msgType = CommonUtils.toMessageType(txPowerMessage.type_);
                    // Only replies of message type 6 are acted on: count 1 is answered with count
                    // 2, and any other count ends onboarding.
                    if(msgType != 0 && msgType == 6)
                    {
                        if(txPowerMessage.count_ == 1)
                        {
                            fragment.sendTestMessage(2);
                        } else
                        {
                            fragment.pendingFinish = true;
                            fragment.updateVisibilityState();
                        }
                    }
                    return;

                case 3:
                    if(!fragment.activity.autoAdvance)
                    {
                        fragment.pendingFinish = true;
                        fragment.updateVisibilityState();
                    }
                    return;

                default:
                    Log.w("OnBoardingVerify", "unexpected case");
                    fragment.showError(fragment.getString(R.string.test_v2v_generic_message));
                    return;
            }
        }
    }

}
