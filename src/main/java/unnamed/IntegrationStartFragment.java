/*
 * Inflates the shared page layout with the start message and hides the progress bar. In K it
 * registers itself as the activity's navigation listener. It never blocks advancing and does
 * nothing on retreat.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** First page of the integration wizard: asks for the device in pairing mode. */
public final class IntegrationStartFragment extends Fragment implements PageNavigationListener {

    @Override
    public View ab(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fp_validator_integration_page, container, false);
        ((TextView) view.findViewById(R.id.integration_page_title)).setText(R.string.integration_start_message);
        // This page runs no test, so no progress is shown.
        view.findViewById(R.id.progress_bar).setVisibility(View.GONE);
        return view;
    }

    @Override
    public void K() {
        // After the base K, the page makes itself the PagedSetupActivity's listener, so the
        // activity asks this page whether it can advance.
        super.K();
        ((PagedSetupActivity) requireActivity()).listener = this;
    }

    @Override
    public boolean canAdvance() {
        return true;
    }

    @Override
    public void onRetreat() {
    }
}
