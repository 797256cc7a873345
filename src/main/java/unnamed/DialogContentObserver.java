/*
 * Observer that, once handed a non-null lifecycle owner, puts the fragment's root view into its
 * dialog as the content view, but only when the fragment shows a dialog and a dialog object
 * exists.
 */
package unnamed;

import android.util.Log;
import android.view.View;

final class DialogContentObserver implements abt {
    final DialogFragment fragment;

    public DialogContentObserver(DialogFragment dialogFragment) {
        this.fragment = dialogFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        if (((LifecycleOwner) obj) == null) {
            return;
        }
        DialogFragment dialogFragment = this.fragment;
        if (dialogFragment.showsDialog) {
            View view = dialogFragment.requireView();
            // requireView runs first, so a view that already sits inside a parent is rejected with
            // an exception before setContentView is reached.
            if (view.getParent() != null) {
                throw new IllegalStateException("DialogFragment can not be attached to a container view");
            }
            if (dialogFragment.dialog != null) {
                if (FragmentManager.isLoggingEnabled(3)) {
                    Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + dialogFragment.dialog);
                }
                dialogFragment.dialog.setContentView(view);
            }
        }
    }
}
