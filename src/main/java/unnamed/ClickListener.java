/*
 * Routes one click to a screen action picked by the kind fixed at construction, casting the stored
 * target to the type that kind expects. A mismatched target and kind therefore fails with
 * ClassCastException on click, not when the listener is built. Menu kinds go through
 * MenuContentFragment and its activity, the wizard kinds through PagedSetupActivity, and the TX
 * power kinds change TxPowerCalFragment fields directly through setTxPowerLevel.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

/**
 * Click handler of several screens, picked by kind. 1 is a dialog button: the dialog is dismissed
 * through its handler; 3 and 4 close the lookup and sandbox dialogs;
 * 7 to 13 are the console menu's buttons: reload the models, look a model up (8 and 9), offer
 * sandbox mode, and open the account-key help, the FAQ and the README in a browser; 14 to 16 are
 * a setup wizard's Back, Next and Skip (Done) buttons; 18 to 20 are the TX power calibration's -, +
 * and Calibrate buttons.
 */
public final class ClickListener implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public ClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * The third argument is accepted and ignored, so both constructors behave the same.
     */
    public ClickListener(Object target, int kind, Object unused) {
        this(target, kind);
    }

    @Override
    public void onClick(View view) {
        // Kinds not handled here, such as 2, 5, 6 and 17, throw IllegalArgumentException.
        switch (kind) {
            case 1: {
                DialogController controller = (DialogController) target;
                // Dismissal is posted as a message carrying the dialog rather than done inline, so
                // it runs on the handler's thread.
                controller.handler.obtainMessage(DialogHandler.MSG_DISMISS, controller.dialog).sendToTarget();
                return;
            }
            case 3:
            case 4:
                ((DialogFragment) target).b();
                return;
            case 7:
                ((MenuContentFragment) target).activity.startTests();
                return;
            case 8:
            case 9:
                ((MenuContentFragment) target).activity.showLookupDialog();
                return;
            case 10: {
                MenuContentFragment menu = (MenuContentFragment) target;
                SandboxDialogFragment dialog = new SandboxDialogFragment();
                dialog.console = menu.activity;
                // console is set before show so the dialog already has the activity when it
                // appears.
                dialog.show(menu.activity.getFragmentStack(), "sandbox");
                return;
            }
            case 11:
                openUrl(R.string.menu_account_key_url);
                return;
            case 12:
                openUrl(R.string.menu_faq_url);
                return;
            case 13:
                openUrl(R.string.menu_readme_url);
                return;
            case 14:
                ((PagedSetupActivity) target).goToPreviousPage();
                return;
            case 15:
                ((PagedSetupActivity) target).advanceIfAllowed();
                return;
            case 16: {
                // The skip button is the wizard's Done on its last page.
                PagedSetupActivity activity = (PagedSetupActivity) target;
                // onExit is called before finish, so exit handling sees the activity before it is
                // closed.
                activity.onExit();
                activity.finish();
                return;
            }
            case 18:
                // Steps are unbounded: each press moves the current level by one with no range
                // check.
                setTxPowerLevel(((TxPowerCalFragment) target).txPowerLevel - 1);
                return;
            case 19:
                setTxPowerLevel(((TxPowerCalFragment) target).txPowerLevel + 1);
                return;
            case 20: {
                // The level typed in the field becomes the calibrated level.
                String typed = ((TxPowerCalFragment) target).distanceInput.getText().toString();
                // Empty text leaves the level unchanged, and text that does not parse returns
                // silently.
                if (!typed.isEmpty()) {
                    double parsed;
                    try {
                        parsed = Double.parseDouble(typed);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // Decimals are rounded half up: 3.6 gives 4 and -2.5 gives -2.
                    setTxPowerLevel((int) Math.round(parsed));
                }
                return;
            }
            default:
                throw new IllegalArgumentException("Unknown click kind " + kind);
        }
    }

    /**
     * urlRes is a string resource holding the address, resolved through the menu fragment before
     * parsing.
     */
    private void openUrl(int urlRes) {
        MenuContentFragment menu = (MenuContentFragment) target;
        menu.openUrl(Uri.parse(menu.getString(urlRes)));
    }

    /** Sets the calibration's TX power level and shows it in the field and on the Calibrate button. */
    private void setTxPowerLevel(int level) {
        TxPowerCalFragment fragment = (TxPowerCalFragment) target;
        fragment.txPowerLevel = level;
        // The field is rewritten even after typed input, so it always shows the stored level,
        // formatted for the default locale.
        fragment.distanceInput.setText(String.format(java.util.Locale.getDefault(), "%d", level));
        fragment.calibrateButton.setText(fragment.formatString(R.string.calibrate, Integer.toString(level)));
    }
}
