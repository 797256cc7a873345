/*
 * Builds a menu screen. onCreateView inflates the menu layout and gives each button that is found
 * a ClickListener bound to this fragment with its own number, 7 through 13. Two buttons are shown
 * or hidden at creation: one by a local config flag and one by a sandbox-mode argument. onAttach
 * keeps the host as a ConsoleActivity, and onActivityCreated starts an OAuth2Helper with a
 * TextUpdateCallback. openUrl starts a VIEW intent.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.location.nearby.apps.fastpair.validator.ConsoleActivity;

public final class MenuContentFragment extends Fragment {
    public ConsoleActivity activity;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Uses the stored layoutInflater when present and creates one otherwise.
        View v = (layoutInflater == null ? createLayoutInflater() : layoutInflater).inflate(R.layout.fragment_menu_content, container, false);

        final Button retrieveDevicesButton = (Button) v.findViewById(R.id.discover_button);
        // Each button lookup is null-checked, so a layout without one of these ids still inflates
        // with the remaining buttons wired.
        if (retrieveDevicesButton != null) {
            retrieveDevicesButton.setOnClickListener(new ClickListener(this, 7));
        }

        final Button retrieveTestAccountButton = (Button) v.findViewById(R.id.list_test_accounts_button);
        if (retrieveTestAccountButton != null) {
            // Visible only when ENABLE_QUERY_BY_MODEL_ID is true; otherwise the button is gone and
            // takes no layout space.
            retrieveTestAccountButton.setVisibility(LocalConfigs.getBoolean2(BoolConfigKey.ENABLE_QUERY_BY_MODEL_ID) ? View.VISIBLE : View.GONE);
            retrieveTestAccountButton.setOnClickListener(new ClickListener(this, 8));
        }

        final Button retrieveCustomDeviceListButton = (Button) v.findViewById(R.id.list_custom_device_config_button);
        if (retrieveCustomDeviceListButton != null) {
            retrieveCustomDeviceListButton.setOnClickListener(new ClickListener(this, 9));
        }

        // Shown only when the sandbox mode flag is passed in the arguments.
        final Button retrieveE2eDeviceListButton = (Button) v.findViewById(R.id.list_e2e_device_config_button);
        if (retrieveE2eDeviceListButton != null) {
            Bundle args = this.arguments;
            // Missing arguments count as sandbox mode off.
            retrieveE2eDeviceListButton.setVisibility((args != null && args.getBoolean("com.google.location.nearby.apps.fastpair.validator.EXTRA_IS_SANDBOX_MODE_ENABLED", false)) ? View.VISIBLE : View.GONE);
            retrieveE2eDeviceListButton.setOnClickListener(new ClickListener(this, 10));
        }

        final Button manualButton = (Button) v.findViewById(R.id.manual_account_key_button);
        if (manualButton != null) {
            manualButton.setOnClickListener(new ClickListener(this, 11));
        }

        final Button faqButton = (Button) v.findViewById(R.id.faq_button);
        if (faqButton != null) {
            faqButton.setOnClickListener(new ClickListener(this, 12));

        }
        final Button readMeButton = (Button) v.findViewById(R.id.readme_button);
        if (readMeButton != null) {
            readMeButton.setOnClickListener(new ClickListener(this, 13));
        }

        return v;
    }

    public final void openUrl(Uri uri) {
        try {
            startActivity(new Intent("android.intent.action.VIEW", uri));
        } catch (ActivityNotFoundException ex) {
            // A device with nothing to handle the VIEW intent only gets an error log, and the
            // exception does not reach the caller.
            Log.e("MenuContentFragment", "No browser installed to open url : " + ex.getLocalizedMessage());
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        new OAuth2Helper(this, new TextUpdateCallback(this, 0));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // The cast throws ClassCastException when the host is not a ConsoleActivity.
        activity = (ConsoleActivity) context;
    }
}
