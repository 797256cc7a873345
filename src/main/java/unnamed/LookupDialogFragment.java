package unnamed;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.location.nearby.apps.fastpair.validator.ConsoleActivity;

public final class LookupDialogFragment extends DialogFragment {
    public ConsoleActivity console;

    @Override
    public final View ab(LayoutInflater inflater, ViewGroup container) {
        inflater.getClass();
        // Both fields are looked up before the listener is built, because it keeps references to
        // them.
        View view = inflater.inflate(2131558458, container, false);
        EditText projectField = (EditText) view.findViewById(2131362054);
        EditText deviceIdField = (EditText) view.findViewById(2131362053);
        view.findViewById(2131361944).setOnClickListener(new ClickListener(this, 3));
        view.findViewById(2131361952).setOnClickListener(new LookupClickListener(projectField, deviceIdField, this));
        view.getClass();
        return view;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        dialog.getClass();
        super.onDismiss(dialog);
        // Drops the activity reference on dismiss, so a later click finds no console and does
        // nothing.
        this.console = null;
    }
}
