/*
 * Handles the OK button of FeatureTestActivity's result dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.google.location.nearby.apps.fastpair.validator.FeatureTestActivity;

/**
 * OK of FeatureTestActivity's result dialog (kind 1): a result was recorded, so the activity
 * reports RESULT_OK to the list when it closes.
 */
public final class ActivityClickListener implements DialogInterface.OnClickListener {
    private final FeatureTestActivity activity;
    private final int kind;

    public ActivityClickListener(FeatureTestActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Every kind takes the default branch, so the kind value changes nothing; the result is
        // set before the dialog is dismissed.
        switch (kind) {
            default:
                activity.setResult(Activity.RESULT_OK);
                dialog.dismiss();
        }
    }
}
