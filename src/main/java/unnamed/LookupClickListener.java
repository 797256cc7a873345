/*
 * Confirms the lookup dialog. When both fields are non-empty after fhk.e, the hexadecimal id is
 * looked up in the console's view model. A known model opens the test options dialog directly.
 * Otherwise the console is marked as testing, starts refreshing, and asks the view model to fetch
 * the model for the project.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.google.location.nearby.apps.fastpair.validator.ConsoleActivity;

public final class LookupClickListener implements View.OnClickListener {
    public final LookupDialogFragment dialog;
    public final EditText deviceIdField;
    public final EditText projectField;

    public LookupClickListener(EditText projectField, EditText deviceIdField, LookupDialogFragment lookupDialogFragment) {
        this.projectField = projectField;
        this.deviceIdField = deviceIdField;
        this.dialog = lookupDialogFragment;
    }

    @Override
    public final void onClick(View v) {
        String project = fhk.e(projectField.getText().toString()).toString();
        String deviceId = fhk.e(deviceIdField.getText().toString()).toString();
        // An empty field ignores the click and leaves the dialog open.
        if (project.length() != 0 && deviceId.length() != 0) {
            LookupDialogFragment dialog = this.dialog;
            ConsoleActivity consoleActivity = dialog.console;
            if (consoleActivity != null) {
                // The device id is read as hexadecimal; non-hex input does nothing and
                // leaves the dialog open. "1A" becomes 26.
                long id;
                try {
                    id = Long.parseLong(deviceId, 16);
                } catch (NumberFormatException e) {
                    return;
                }
                DeviceModel deviceModel = consoleActivity.viewModel.getDeviceModel(id);
                DeviceState deviceState = consoleActivity.viewModel.getDeviceState(id);
                if (deviceModel != null) {
                    consoleActivity.showTestOptionsDialog(deviceModel, deviceState, true);
                } else {
                    consoleActivity.isTesting = true;
                    consoleActivity.startRefreshing();
                    // The id is sent in decimal, so input "1A" is requested as "26".
                    consoleActivity.viewModel.fetchDeviceModel(project, Long.toString(id), new Action3(consoleActivity, 10));
                }
            }
            // The dialog closes once both fields are filled and the id parses, even when no
            // console is attached.
            dialog.b();
        }
    }
}
