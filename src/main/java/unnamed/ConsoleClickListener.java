/*
 * Handles a click in one of four ways chosen by kind. Kind 0 confirms the sandbox dialog: it reads
 * the debug-metadata radio button, detaches the console's observers from its current options data,
 * swaps in a SandboxViewModel built through ConsoleViewModelFactory, observes it and starts tests.
 * Kind 1 opens the test options dialog for a console row's model. Kind 2 toggles the expanded
 * state of a matching pending result group. Any other kind either explains a test or runs it,
 * depending on its recorded state.
 */
package unnamed;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import com.google.location.nearby.apps.fastpair.validator.ConsoleActivity;


import java.util.Optional;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ConsoleClickListener implements View.OnClickListener {
    /**
     * target and item are cast differently per kind: a SandboxDialogFragment and its inflated view
     * for kind 0, a ConsoleViewHolder and a ConsoleModel for kind 1, a TestDeviceFragment and a
     * result for kind 2, and otherwise a fragment and a TestResultEntry.
     */
    public final Object target;
    public final Object item;
    private final int kind;

    public ConsoleClickListener(Object target, Object item, int kind) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        int available = 0;
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    int itemType = TestItemView.TYPE;
                    Object dataHolder = this.item;
                    PairStageTimeRecorder results = PairStageTimeRecorder.getInstance();
                    Object fastPairTest = ((TestResultEntry) dataHolder).test;
                    int enablementFlag = results.getTestState(((FastPairTest) fastPairTest).getTestId());
                    Object holder = this.target;
                    // State 1 from the recorder shows a dialog with the test's description
                    // resource taken from testDefinitions. Any other state runs the test on the
                    // fragment's categoryTester.
                    if (enablementFlag == 1) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(((Fragment) holder).x());

                        PairStageTimeRecorder recorder = PairStageTimeRecorder.getInstance();
                        int testId = ((FastPairTest) fastPairTest).getTestId();
                        Map cache = recorder.testDefinitions;
                        FastPairTest testInfo = (FastPairTest) cache.get(testId);

                        builder.setMessage(testInfo != null ? testInfo.getTestInfo().descriptionResId : available)
                                .setPositiveButton(android.R.string.ok, new DialogClickListener(6)).create().show();
                        return;
                    }

                    ((TestDeviceFragment) holder).categoryTester.runTest((FastPairTest) fastPairTest);
                    return;
                }

                Object result = this.item;
                TestDeviceFragment fragment = (TestDeviceFragment) this.target;
                List pendingResults = fragment.pendingResults;
                int listType = TestResultList.TYPE;
                // Picks the first pending result accepted by the bwb filter built from the clicked
                // item; when none is accepted, the click is ignored.
                Optional optional = pendingResults.stream().filter(new bwb(result, 7)).findFirst();

                SelectionToggler toggler = new SelectionToggler(fragment);
                if (true != optional.isPresent()) {
                    return;
                }
                // Flips the group's expanded flag in place, then asks the fragment to rebuild its
                // result list so the change shows.
                Object checked = optional.get();
                TestDeviceFragment fragmentRef = toggler.fragment;
                ((ExpandableGroup) checked).expanded ^= true;
                fragmentRef.updateResultList();
                return;
            }

            ConsoleActivity console = ((ConsoleViewHolder) this.target).activity;
            Object item = this.item;
            ConsoleDataSource consoleViewModel = console.viewModel;
            ConsoleModel consoleModel = ((ConsoleModel) item);
            long modelId = consoleModel.modelId;
            DeviceModel deviceModel = consoleViewModel.getDeviceModel(modelId);
            // A model id with no entry in the view model's map also ends in the toast below.
            if (deviceModel != null) {
                // Models with an empty display name or image URL are not opened; a toast is shown
                // instead.
                if (!deviceModel.displayName.isEmpty()) {
                    if (!deviceModel.imageUrl.isEmpty()) {
                        console.showTestOptionsDialog(deviceModel, console.viewModel.getDeviceState(modelId), true);
                        return;
                    }
                }
            }
            Toast.makeText(console, R.string.console_error_no_permission, 1).show();
            return;
        }

        Object dialogFragment = this.target;
        ConsoleActivity console2 = ((SandboxDialogFragment) dialogFragment).console;
        if (console2 == null) {
            fhk.a("listener");
            console2 = null;
        }
        View view = (View) this.item;
        RadioButton queryButton = (RadioButton) view.findViewById(R.id.query_debug_metadata_button);
        boolean query3Value = queryButton.isChecked();
        String message0 = String.format(Locale.ENGLISH, "Start sandbox mode; queryDebugMetadata: %b", Boolean.valueOf(query3Value));
        Log.i("ConsoleActivity", message0);

        console2.findViewById(R.id.console_container).setBackgroundResource(R.color.color_sandbox_background);

        // Before the view model is replaced, each observer on the old options data whose entry
        // passes the check against console2 is removed, so that only the new model's data is
        // observed once observeViewModel runs.
        abp optionsLive = console2.viewModel.getOptions();
        abp.b("removeObservers");
        Iterator iterator = optionsLive.c.iterator();
        while (iterator.hasNext()) {
            ni entry = ((nk) iterator).next();
            if (((abo) entry.b).c(console2)) {
                optionsLive.h((abt) entry.a);
            }
        }

        ConsoleViewModelFactory factory = new ConsoleViewModelFactory(console2.getApplication(), ApiManager.getInstance());
        ack owner = console2.C();
        aco extras = vr.j(console2);
        extras.getClass();
        // The new view model comes from acj.a keyed by SandboxViewModel.class. queryDebugMetadata
        // is set afterwards because the SandboxViewModel constructor defaults it to true.
        console2.viewModel = (ConsoleDataSource) acj.a(SandboxViewModel.class, new akj(owner, factory, extras));

        ((SandboxViewModel) console2.viewModel).queryDebugMetadata = query3Value;

        // Observing must follow the swap so the activity listens to the sandbox model; the tests
        // then start against it and the dialog is dismissed.
        console2.observeViewModel();
        Toast.makeText(console2, console2.getString(R.string.sandbox_mode_started), 1).show();

        console2.startTests();
        ((DialogFragment) dialogFragment).b();
    }
}
