/*
 * Sets the paged setup buttons as the integration pager moves. The back button is always hidden,
 * page 6 shows only skip and computes the activity's result code, and every other page shows only
 * next.
 */
package unnamed;

import com.google.location.nearby.apps.fastpair.validator.ui.integration.IntegrationActivity;

public final class IntegrationPageListener extends vm {
    private final IntegrationActivity activity;

    public IntegrationPageListener(IntegrationActivity activity) {
        super(null, null);
        this.activity = activity;
    }

    private final void setButtons(boolean next, boolean done) {
        PagedSetupActivity activity = this.activity;
        activity.setBackButtonVisible(false);
        activity.setNextButtonVisible(next);
        activity.setSkipButtonVisible(done);
    }

    @Override
    public final void g(int position) {
        if (position == 0) {
            setButtons(true, false);
            return;
        }
        if (position == 6) {
            setButtons(false, true);
            IntegrationActivity activity = this.activity;
            // The result starts at -1 and drops to 0 at the first checked step whose status is not
            // 5; the two frequency-verification steps are skipped. If PAIR is 5 and
            // GET_ACCOUNT_KEY is 3, the loop stops at GET_ACCOUNT_KEY with 0.
            activity.resultCode = -1;
            for (PairingStep3 step : PairingStep3.values()) {
                if (step != PairingStep3.VERIFY_FREQUENCY_IN_PAIRING_MODE
                        && step != PairingStep3.VERIFY_FREQUENCY_NOT_IN_PAIRING_MODE) {
                    int status = ((Integer) activity.testStatuses.get(step.index)).intValue();
                    if (status != 5) {
                        activity.resultCode = 0;
                        return;
                    }
                }
            }
            return;
        }
        this.setButtons(true, false);
    }
}
