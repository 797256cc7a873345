package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.location.nearby.apps.fastpair.validator.ConsoleActivity;

/**
 * Dialog asking whether to enter sandbox mode, and with which metadata setting.
 */
public final class SandboxDialogFragment extends DialogFragment {
    public ConsoleActivity console;

    @Override
    public final View ab(LayoutInflater inflater, ViewGroup container) {
        inflater.getClass();
        View view = inflater.inflate(2131558462, container, false);
        view.findViewById(2131361944).setOnClickListener(new ClickListener(this, 4));
        // The listener gets the inflated view so it can read the radio button when the dialog is
        // confirmed.
        view.findViewById(2131361952).setOnClickListener(new ConsoleClickListener(this, view, 0));
        view.getClass();
        return view;
    }
}
