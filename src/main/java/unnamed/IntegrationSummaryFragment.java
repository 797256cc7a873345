/*
 * Inflates the shared page layout and keeps the view, then fills it in K from the
 * IntegrationActivity. The title gives the overall verdict from the activity's result code. The
 * list gets one row per PairingStep3 value, built from the status stored for that step.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.location.nearby.apps.fastpair.validator.ui.integration.IntegrationActivity;

/** Last page of the integration wizard: the verdict and the status of each step. */
public final class IntegrationSummaryFragment extends Fragment implements PageNavigationListener {
    private View view;

    @Override
    public View ab(LayoutInflater inflater, ViewGroup container) {
        // The view is kept in a field because K fills it in later.
        view = inflater.inflate(R.layout.fp_validator_integration_page, container, false);
        view.findViewById(R.id.progress_bar).setVisibility(View.GONE);
        return view;
    }

    /** Shown once the page is selected, after the page listener has set the activity's result. */
    @Override
    public void K() {
        super.K();
        IntegrationActivity activity = (IntegrationActivity) requireActivity();
        activity.listener = this;
        // Only RESULT_OK counts as passed; any other code, including one never set, shows the
        // failed title.
        boolean passed = activity.resultCode == android.app.Activity.RESULT_OK;
        ((TextView) view.findViewById(R.id.integration_page_title)).setText(
                passed ? R.string.integration_summary_passed : R.string.integration_summary_failed);
        // A new adapter is made each time K runs, so showing the page again rebuilds the list
        // instead of adding rows twice.
        TestStepAdapter steps = new TestStepAdapter(activity);
        for (PairingStep3 step : PairingStep3.values()) {
            // 5 is the status the test pages store for a passed step; any other value, such as 6
            // for a failure, shows as failed. Each step index must hold an Integer, or this
            // throws.
            boolean stepPassed = ((Integer) activity.testStatuses.get(step.index)).intValue() == 5;
            IntegrationTestItemBuilder builder = IntegrationTestItem.builder();
            // Type 1 marks a passing row and 2 a failing one, as on the test pages.
            builder.messageType = stepPassed ? 1 : 2;
            builder.setTitleResourceId(step.titleResId);
            builder.setResultMessage(getString(stepPassed ? R.string.integration_step_passed : R.string.integration_step_failed));
            steps.add(builder.build());
        }
        ((ListView) view.findViewById(R.id.integration_steps)).setAdapter(steps);
    }

    @Override
    public boolean canAdvance() {
        return true;
    }

    @Override
    public void onRetreat() {
    }
}
