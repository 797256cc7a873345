/*
 * Builds the lookup dialog's view, wiring cancel to a ClickListener and confirm to a
 * LookupClickListener that holds the project and device id fields. The console field is set from
 * outside and cleared when the dialog is dismissed.
 */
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
        View view = inflater.inflate(R.layout.dialog_lookup, container, false);
        EditText projectField = (EditText) view.findViewById(R.id.project_input);
        EditText deviceIdField = (EditText) view.findViewById(R.id.device_id_input);
        view.findViewById(R.id.dialog_cancel_button).setOnClickListener(new ClickListener(this, 3));
        view.findViewById(R.id.dialog_confirm_button).setOnClickListener(new LookupClickListener(projectField, deviceIdField, this));
        view.getClass();
        return view;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        dialog.getClass();
        super.onDismiss(dialog);
        // Once the console is cleared, a later confirm click finds no console and performs no
        // lookup.
        this.console = null;
    }
}
