package unnamed;

import android.view.View;

/**
 * Click listener of the test list's buttons (kind 5: the confirmation switch goes to the presenter,
 * kind 6: submit).
 */
public final class TxPowerButtonListener implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public TxPowerButtonListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 5: {
                TestDeviceFragment fragment = (TestDeviceFragment) target;
                fragment.categoryTester.onSwitchClick(fragment.switchView);
                return;
            }
            case 6:
                ((TestDeviceFragment) target).onSubmitClicked();
                return;
            default:
                throw new IllegalArgumentException("Unknown click kind " + kind);
        }
    }
}
