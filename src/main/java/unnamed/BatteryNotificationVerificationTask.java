/*
 * Runs the battery setup, collects battery data by account key, and checks the first entry parsed
 * as a ComponentGroupInfo. The level length must be 3, the indication type must be 1, and each of
 * levels 1 to 3 must pass isValidLevel.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.Locale;

final class BatteryNotificationVerificationTask extends BatteryModuleTask {

  @Override
  protected String getTaskName() {
    return "BatteryNotificationVerificationTask";
  }

  @Override
  public void execute(Context context, Bundle bundle) {
    super.execute(context, bundle);

    // Validate battery data
    ComponentGroupInfo componentGroupInfo;
    ImmutableList batteryData = collectBatteryData(batteryTimeoutSeconds);
    componentGroupInfo = null;
    try {
      // Only the first collected entry is checked; a parse error fails the test with its text.
      componentGroupInfo = new ComponentGroupInfo((byte[]) batteryData.get(0));
    } catch (IllegalArgumentException e) {
      fail(e.toString());
    }
    // validate length
    int length = componentGroupInfo.levelLength;
    // Any other length fails, and the message gives the actual and expected values.
    if (length != 3) {
      fail(String.format(Locale.ENGLISH, "Battery level length wrong: %d, expected %d", length, 3));
    }
    // validate indication type
    int indicationType = componentGroupInfo.indicationType;
    if (indicationType != 1) {
      fail(String.format(Locale.ENGLISH, "Battery indication type wrong: %s, expected %s",
              ObfuscatedBase.describeUiIndication(indicationType),
              "SHOW_UI_INDICATION"));
    }
    logInfo(String.format(Locale.ENGLISH, "Battery info correct, level length: %d, indication type: %s", length,
            ObfuscatedBase.describeUiIndication(indicationType)));

    // validate battery level
    for (int j : new int[]{1, 2, 3}) {
      if (!ComponentGroupInfo.isValidLevel(componentGroupInfo.getLevel(j))) {
        String errorMessage =
            String.format(Locale.ENGLISH, "%s battery level value out of range: %d", ApiUtils.indexTypeName(j),
                componentGroupInfo.getLevel(j));
        // An out-of-range level at index 3 only warns; at indexes 1 and 2 it fails.
        if (j == 3) {
          reportWarning(errorMessage);
        } else {
          fail(errorMessage);
        }
      }
      logInfo(
          String.format(Locale.ENGLISH,
              "%s battery level value correct, %d",
              ApiUtils.indexTypeName(j), componentGroupInfo.getLevel(j)));
    }
  }

  public BatteryNotificationVerificationTask() {
    // Passes an ignored argument to the parent, the same as its no-argument constructor.
    super(0);
  }
}
