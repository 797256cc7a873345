/*
 * Checks that a paired provider sends hide-UI indications in its battery data once its case is
 * closed, and does not switch to another notification type after the first hide. execute runs the
 * parent pairing flow and unregisters the connection receiver. It then shows close-case
 * instructions, parses each collected record as ComponentGroupInfo and counts records with
 * notificationType 2. A different type after a hide, or no hide at all, is reported through
 * abortWithFailure.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import java.util.Locale;

final class BatterySuppressNotificationVerificationTask extends BatteryModuleTask {
    public BatterySuppressNotificationVerificationTask() {
        super(0);
    }

    @Override
    protected String getTaskName() {
        return "BatterySuppressNotificationVerificationTask";
    }

    @Override
    public void execute(Context context, Bundle inputParameters) {
        logInfo("Step 1: pair with the provider");
        super.execute(context, inputParameters);
        logInfo("Step 2: verify receiving hide-UI-indication");
        unregisterConnectionReceiver(context);
        Resources resources = context.getResources();
        Integer closeCaseSeconds = 3;
        // Quantity 3 picks the plural form and closeCaseSeconds, also 3, fills its number. Both
        // should change together with the zero-hide message below.
        String instructions = resources.getQuantityString(R.plurals.module_battery_suppress_notification_validator, 3, closeCaseSeconds);
        FastPairUtils.updateValidatorName(context, handler, instructions);
        postWarning("Please close the provider case.\n");
        int hideUiCount = 0;
        for (Object item : collectBatteryData(3)) {
            byte[] rawData = (byte[]) item;
            ComponentGroupInfo battery;
            try {
                battery = new ComponentGroupInfo(rawData);
            } catch (IllegalArgumentException e) {
                Log.w("BatterySuppressNotificationVerificationModule", "Parser battery data failed.", e);
                // A record that fails to parse is only logged, so it neither adds to the count nor
                // trips the order check.
                continue;
            }
            // Type 2 is the hide UI indication.
            if (battery.notificationType == 2) {
                hideUiCount++;
            } else if (hideUiCount > 0) {
                // Only reached for a non-hide type after at least one hide; other types before the
                // first hide are allowed. For example, types 1, 2, 2 end with a count of 2, while
                // 2, 1 fails here.
                abortWithFailure("Once receiving hide UI indication, should not receive show UI indication");
            }
        }
        // Zero hide indications is reported through abortWithFailure with the close-case window from
        // closeCaseSeconds.
        if (hideUiCount == 0) {
            abortWithFailure(String.format(Locale.ENGLISH, "Receive 0 times hide UI Indication. Hide UI indication needs to be received within %d sec after the dilaog disappears. Therefore, please close the case quickly.", closeCaseSeconds));
            hideUiCount = 0;
        }
        logInfo(String.format(Locale.ENGLISH, "Receive %d times hide UI Indication.", Integer.valueOf(hideUiCount)));
    }
}
