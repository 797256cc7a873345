/*
 * Handles cancellation of the SASS device picker. It unchecks the switch, clears the presenter's
 * pending flag and then asks the host to refresh.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Switch;

public final class SassCancelListener implements DialogInterface.OnCancelListener {

    public final Switch switchView;
    public final SassTestPresenter presenter;

    public SassCancelListener(Switch switchView, SassTestPresenter sassTestPresenter) {
        this.switchView = switchView;
        this.presenter = sassTestPresenter;
    }

    @Override
    public void onCancel(DialogInterface di) {
        switchView.setChecked(false);
        SassTestPresenter presenter = this.presenter;
        // pending sets the flag on each row createTestItems builds, so it is cleared before the
        // host is notified.
        presenter.pending = false;
        presenter.host.onTestsFinished();

    }
}
