// Stand-in for androidx DialogFragment (outside library, not rebuilt here).
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

/** A fragment shown in its own Dialog, whose content is the fragment's view. */
public class DialogFragment extends Fragment implements DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {
    /** Whether the view goes in a dialog (true) or in a container like any fragment. */
    public boolean showsDialog = true;
    /** The dialog while the fragment has a view. */
    public Dialog dialog;
    private boolean dismissed;

    /** Adds the fragment to the manager under the tag; its dialog shows once it starts. */
    public void show(FragmentManager manager, String tag) {
        dismissed = false;
        manager.beginTransaction().add(this, tag).commit();
    }

    /** Dismisses the dialog and removes the fragment. */
    public void dismiss() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        if (dialog != null) {
            dialog.dismiss();
        }
        if (getManager() != null) {
            getManager().beginTransaction().remove(this).commit();
        }
    }

    /** Same as dismiss(). */
    public void b() {
        dismiss();
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog gets the context's default theme, whereas androidx passes the fragment's own
        // theme from getTheme(), which setStyle sets.
        return new Dialog(requireContext());
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        if (showsDialog) {
            dialog = onCreateDialog(g);
            dialog.setOnDismissListener(this);
            dialog.setOnCancelListener(this);
            new DialogContentObserver(this).onChanged(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (dialog != null) {
            dialog.hide();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
    }

    /** The dialog went away: the fragment is removed. */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (!dismissed) {
            dismiss();
        }
    }
}
