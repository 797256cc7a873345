/*
 * Packs many small main-thread and queued tasks into one Runnable, where type selects a branch and
 * decides how first and second are cast. Types 0 to 2 deliver console fetch results, 3 to 5 send
 * spot-test requests over a service connection, 6 passes a Bundle on, and the rest drive the
 * unpair and unrepair result steps of an integration test fragment, mostly by re-enqueuing work on
 * the fragment's queue.
 */
package unnamed;

import android.os.Bundle;

import com.google.location.nearby.apps.fastpair.validator.ui.integration.IntegrationActivity;

import java.util.List;

public final class ConsoleResultRunnable implements Runnable {
    private final int type;
    public final Object first;
    public final Object second;

    /**
     * Stores obj1 as first and obj2 as second; the byte[] overload below swaps them.
     */
    public ConsoleResultRunnable(Object obj1, Object obj2, int i) {
        this.type = i;
        this.first = obj1;
        this.second = obj2;
    }

    @Override
    public final void run() {
        // A type the switch does not list falls to default, which queues the unpair result
        // processing of type 9.
        switch (this.type) {
            case 0:
                // Type 0 reports a failed test-info fetch; first must be the ApiErrorListener.
                ApiError apiError = ((ConsoleTestInfoResult) this.second).apiError;
                ((ApiErrorListener) this.first).onError(apiError);
                return;
            case 1:
                DeviceModelList deviceModelList = ((ConsoleModelsResult) this.second).models;
                // getClass here only forces a NullPointerException when the list is null, before
                // the main-thread assertion and publish.
                deviceModelList.getClass();
                ThreadUtil.assertMainThread();
                ((ConsoleEventForwarder) this.first).viewModel.devices.publish(deviceModelList);
                return;
            case 2:
                DeviceModelList deviceModelList2 = ((ConsoleTestInfoResult) this.second).testInfos;
                deviceModelList2.getClass();
                ThreadUtil.assertMainThread();
                ((ConsoleEventForwarder) this.first).viewModel.deviceDetails.publish(deviceModelList2);
                return;
            case 3:
                // first must be the request name as a String and second the V2vServiceConnection.
                SpotTestRequestMessage request = FlagRegistry.createRequest((String) this.first);
                ((V2vServiceConnection) this.second).sendRequest(request);
                return;
            // Here first is the connection and second a task that must be both a BaseModuleTask
            // and a SassModuleTask, since it is cast to each; the log lines bracket the request
            // that is sent.
            case 4:
                ((BaseModuleTask) this.second).logInfo(((SassModuleTask) this.second).prefixLog("[Step 5.1.1] Send switch active request to secondary."));
                SpotTestRequestMessage switchRequest = FlagRegistry.createRequest("REQUEST_SWITCH_ACTIVE_TO_SECONDARY");
                ((V2vServiceConnection) this.first).sendRequest(switchRequest);
                ((BaseModuleTask) this.second).logInfo(((SassModuleTask) this.second).prefixLog("[Step 5.1.2] Wait notification event from provider for switching active secondary."));
                return;
            case 5:
                ((BaseModuleTask) this.second).logInfo(((SassModuleTask) this.second).prefixLog("[Step 3.2.4] Send connection result to primary."));
                // The result request carries SassSwitchActiveVerifier.expectedEvent as its data.
                SpotTestRequestMessage resultRequest = FlagRegistry.createRequestWithData("RESULT_CONNECT", SassSwitchActiveVerifier.expectedEvent);
                ((V2vServiceConnection) this.first).sendRequest(resultRequest);
                ((BaseModuleTask) this.second).logInfo(((SassModuleTask) this.second).prefixLog("[Step 3.2.5] Wait for notification event from provider while switching active primary."));
                return;
            case 6:
                ((BundleResultListener) this.first).onResult((Bundle) this.second);
                return;
            // Reposts itself as type 8 on the fragment's queue with the same fields, so the
            // unrepair result is processed from that queue.
            case 7:
                ((IntegrationTestFragment) this.second).enqueue(new ConsoleResultRunnable(this.first, this.second, 8));
                return;
            case 8:
                IntegrationTestFragment unrepairFragment = (IntegrationTestFragment) this.second;
                // The handled flag makes a second delivery of the result do nothing once the first
                // has been processed.
                if (!unrepairFragment.unrepairResultHandled) {
                    unrepairFragment.unrepairResultHandled = true;
                    unrepairFragment.logStep("processUnrepairResult");
                    IntegrationTestFragment.cancelTimeout(unrepairFragment.timeout);
                    unrepairFragment.stopWaiting();
                    unrepairFragment.progressBar.setProgress(unrepairFragment.progressBar.getMax());
                    // The step passes only when the reported list is empty and the fragment has no
                    // earlier failure.
                    if (((List) this.first).isEmpty() && !unrepairFragment.hasFailure()) {
                        TestStepAdapter testStepAdapter = unrepairFragment.stepAdapter;
                        IntegrationTestItemBuilder builder = IntegrationTestItem.builder();
                        builder.messageType = 1;
                        builder.setTitleResourceId(R.string.finish_step_description_ufp_unrepair_result_title);
                        builder.setResultMessage(((Fragment) unrepairFragment).getString(R.string.unpair_passed));
                        testStepAdapter.add(builder.build());
                        unrepairFragment.integrationActivity.appendTestResult(unrepairFragment.testPosition, ((Fragment) unrepairFragment).getString(R.string.unpair_passed));
                        unrepairFragment.goToStep(PairingStep3.UN_REPAIR);
                        // A pending unrepair is marked confirmed only on a pass.
                        if (unrepairFragment.pendingUnrepair) {
                            unrepairFragment.unrepairConfirmed = true;
                        }
                    } else {
                        int i2 = unrepairFragment.retryCount;
                        // With retryCount starting at 0, the first two failures schedule retries
                        // and raise it to 1 and 2, and the third failure records the failed
                        // result.
                        if (i2 >= 2) {
                            TestStepAdapter testStepAdapter2 = unrepairFragment.stepAdapter;
                            IntegrationTestItemBuilder builder2 = IntegrationTestItem.builder();
                            builder2.messageType = 2;
                            builder2.setTitleResourceId(R.string.finish_step_description_ufp_unrepair_result_title);
                            builder2.setResultMessage(((Fragment) unrepairFragment).getString(R.string.unpair_failed));
                            testStepAdapter2.add(builder2.build());
                            unrepairFragment.integrationActivity.appendTestResult(unrepairFragment.testPosition, ((Fragment) unrepairFragment).getString(R.string.unpair_failed));
                        } else {
                            unrepairFragment.retryCount = i2 + 1;
                            // The retry is posted after the connection timeout and the method
                            // returns early, so completeStep is not reached on this path.
                            unrepairFragment.handler.postDelayed(new StepRetryRunnable(unrepairFragment, 1), BleConstants.connectTimeout.toMillis());
                            return;
                        }
                    }
                    // Both the passed path and the final failure end with completeStep(7).
                    unrepairFragment.completeStep(7);
                }
                return;
            case 9:
                // Same flow as type 8 for the unpair result, with a different title, step and
                // end-of-step choice.
                IntegrationTestFragment unpairFragment = (IntegrationTestFragment) this.second;
                if (!unpairFragment.unpairResultHandled) {
                    unpairFragment.unpairResultHandled = true;
                    unpairFragment.logStep("processUnpairResult");
                    IntegrationTestFragment.cancelTimeout(unpairFragment.timeout);
                    unpairFragment.stopWaiting();
                    unpairFragment.progressBar.setProgress(unpairFragment.progressBar.getMax());
                    if (((List) this.first).isEmpty() && !unpairFragment.hasFailure()) {
                        TestStepAdapter testStepAdapter3 = unpairFragment.stepAdapter;
                        IntegrationTestItemBuilder builder3 = IntegrationTestItem.builder();
                        builder3.messageType = 1;
                        builder3.setTitleResourceId(R.string.finish_step_description_ufp_unpair_result_title);
                        builder3.setResultMessage(((Fragment) unpairFragment).getString(R.string.unpair_passed));
                        testStepAdapter3.add(builder3.build());
                        unpairFragment.integrationActivity.appendTestResult(unpairFragment.testPosition, ((Fragment) unpairFragment).getString(R.string.unpair_passed));
                        unpairFragment.goToStep(PairingStep3.UN_PAIR);
                    } else {
                        int i3 = unpairFragment.retryCount;
                        if (i3 >= 2) {
                            TestStepAdapter testStepAdapter4 = unpairFragment.stepAdapter;
                            IntegrationTestItemBuilder builder4 = IntegrationTestItem.builder();
                            builder4.messageType = 2;
                            builder4.setTitleResourceId(R.string.finish_step_description_ufp_unpair_result_title);
                            builder4.setResultMessage(((Fragment) unpairFragment).getString(R.string.unpair_failed));
                            testStepAdapter4.add(builder4.build());
                            IntegrationActivity integrationActivity = unpairFragment.integrationActivity;
                            int i4 = unpairFragment.testPosition;
                            String message = ((Fragment) unpairFragment).getString(R.string.unpair_failed);
                            // The failed text is followed by the list's string form, for example
                            // the failed message then "[a, b]", and the builder is sized to fit
                            // both parts exactly.
                            String valueOf = String.valueOf((List) this.first);
                            StringBuilder sb = new StringBuilder(valueOf.length() + String.valueOf(message).length());
                            sb.append(message);
                            sb.append(valueOf);
                            integrationActivity.appendTestResult(i4, sb.toString());
                        } else {
                            unpairFragment.retryCount = i3 + 1;
                            unpairFragment.handler.postDelayed(new StepRetryRunnable(unpairFragment, 2), BleConstants.connectTimeout.toMillis());
                            return;
                        }
                    }
                    // Ends at step 4 when unpairOnly is set and the list is empty, even if an
                    // earlier failure sent it down the failure branch; otherwise at step 7.
                    if (unpairFragment.unpairOnly && ((List) this.first).isEmpty()) {
                        unpairFragment.completeStep(4);
                        return;
                    } else {
                        unpairFragment.completeStep(7);
                        return;
                    }
                }
                return;
            // first must already be a Runnable, which is queued on the fragment unchanged.
            case 10:
                ((IntegrationTestFragment) this.second).enqueue((Runnable) this.first);
                return;
            default:
                // Wraps first into a type 9 task so the unpair result is processed from the
                // fragment's queue.
                IntegrationTestFragment fragment = (IntegrationTestFragment) this.second;
                fragment.enqueue(new ConsoleResultRunnable(this.first, fragment, 9));
                return;
        }
    }

    /**
     * The byte[] only picks this overload: obj1 becomes second and obj2 first, the reverse of the
     * other constructor.
     */
    public ConsoleResultRunnable(Object obj1, Object obj2, int i, byte[] bArr) {
        this.type = i;
        this.second = obj1;
        this.first = obj2;
    }

}
