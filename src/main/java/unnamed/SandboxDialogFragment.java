/*
 * Builds the sandbox dialog's view. Its confirm button gets a kind 0 ConsoleClickListener holding
 * the inflated view, from which that listener reads the debug-metadata choice, so console must be
 * set before confirm is pressed.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.location.nearby.apps.fastpair.validator.ConsoleActivity;

public final class SandboxDialogFragment extends DialogFragment {
    public ConsoleActivity console;

    @Override
    public final View ab(LayoutInflater inflater, ViewGroup container) {
        inflater.getClass();
        View view = inflater.inflate(R.layout.dialog_sandbox, container, false);
        view.findViewById(R.id.dialog_cancel_button).setOnClickListener(new ClickListener(this, 4));
        view.findViewById(R.id.dialog_confirm_button).setOnClickListener(new ConsoleClickListener(this, view, 0));
        view.getClass();
        return view;
    }
}
