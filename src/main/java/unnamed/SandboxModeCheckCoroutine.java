/*
 * One coroutine body class is shared by three tasks chosen by index. Index 0 applies the helper's
 * account and returns whether that succeeded; index 1 does the same but returns Unit. Index 2 asks
 * the validator service for an environment check and stores the sandbox-mode flag on the view
 * model. invoke builds a fresh instance through create, with the same target and index, and runs
 * invokeSuspend on it at once.
 */
package unnamed;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.google.location.nearby.apps.fastpair.validator.service.ValidatorInTestService;

import java.util.Arrays;
import java.util.Locale;

public final class SandboxModeCheckCoroutine extends CoroutineBlock implements BinaryFunction {
    // target is an OAuth2Helper for index 0 and 1, a ConsoleViewModel for index 2
    final Object target;
    /**
     * Selects the body in invoke, invokeSuspend and create; create passes it on to the new
     * instance.
     */
    private final int index;

    @Override
    public final Object invoke(Object value, Object continuation) {
        ContinuationHandle result;
        switch (index) {
            case 0:
                result = create((LaunchScope) value, (ContinuationHandle) continuation);
                Unit unit = Unit.a;
                return ((SandboxModeCheckCoroutine) result).invokeSuspend(unit);
            case 1:
                result = create((LaunchScope) value, (ContinuationHandle) continuation);
                Unit unit2 = Unit.a;
                return ((SandboxModeCheckCoroutine) result).invokeSuspend(unit2);
            default:
                result = create((LaunchScope) value, (ContinuationHandle) continuation);
                Unit unitB = Unit.a;
                return ((SandboxModeCheckCoroutine) result).invokeSuspend(unitB);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (index) {
            case 0:
                CollectionUtils.throwOnFailure(result);
                return ((OAuth2Helper) this.target).applyAccount();
            case 1:
                CollectionUtils.throwOnFailure(result);
                ((OAuth2Helper) this.target).applyAccount();
                return Unit.a;
            default:
                CollectionUtils.throwOnFailure(result);
                Object target = this.target;
                Application application = ((aar) target).a;
                // If the validator service connection cannot be set up, the internal error string
                // is logged and the view model is left unchanged.
                if (!FastPairUtils.initServiceConnection(application.getApplicationContext())) {
                    Log.w("DefaultConsoleViewModel", application.getApplicationContext().getString(R.string.validator_9d_internal_error));
                    return Unit.a;

                }
                ValidatorService currentValidService = ValidatorInTestService.sharedState;
                ValidatorResponse currentSupportedOperations = currentValidService.getSupportedOperations();
                // The check runs only when the supported-operations call succeeded and lists the
                // environment-check request type; otherwise a warning is logged.
                if (currentSupportedOperations.isSuccess() && currentSupportedOperations.operations().contains("com.google.android.libraries.bluetooth.fastpair.validator.REQUEST_TYPE_ENVIRONMENT_CHECK")) {
                    ValidatorResponse checkResult;

                    ValidatorInTestService validServ = currentValidService.getService();
                    // A missing local service is turned into a failure response instead of
                    // stopping, so the flag is still read below.
                    if (validServ == null) {
                        Bundle bundle = BundleUtils2.failureBundle("No service");
                        checkResult = new ValidatorResponse(bundle, null);
                    } else {
                        Bundle request = new Bundle();
                        request.putString("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_REQUEST_TYPE", "com.google.android.libraries.bluetooth.fastpair.validator.REQUEST_TYPE_ENVIRONMENT_CHECK");
                        Bundle response = validServ.invokeOnLocal("environmentCheck", request);
                        checkResult = new ValidatorResponse(response, null);
                    }

                    // getBoolean falls back to false when the key is absent from whichever bundle
                    // came back.
                    boolean sandboxModeEnabled = checkResult.result.getBoolean("com.google.android.libraries.bluetooth.fastpair.validator.ENVIRONMENT_CHECK_ENABLE_SANDBOX_MODE", false);

                    ConsoleViewModel viewModel = (ConsoleViewModel) target;
                    // Assigns the service's answer outright, so a check that finds sandbox mode
                    // off also clears a flag that was true before.
                    viewModel.active = sandboxModeEnabled;

                    String message = String.format(Locale.ENGLISH, "Sandbox mode enabled: %b", Arrays.copyOf(new Object[]{Boolean.valueOf(viewModel.active)}, 1));
                    Log.d("DefaultConsoleViewModel", message);


                    return Unit.a;

                }
                Log.w("DefaultConsoleViewModel", "Get supported operations failed or not contains environment check.");
                return Unit.a;
        }

    }

    @Override
    public final ContinuationHandle create(Object value, ContinuationHandle completion) {
        switch (index) {
            case 0:
                return new SandboxModeCheckCoroutine((OAuth2Helper) target, completion, 0);
            case 1:
                // Case 1 uses the four-argument constructor, which stores the same two fields as
                // the three-argument one.
                return new SandboxModeCheckCoroutine((OAuth2Helper) target, completion, 1, null);
            default:
                return new SandboxModeCheckCoroutine((ConsoleViewModel) target, completion, 2);

        }
    }

    /**
     * The byte array argument is not stored; only index and target are kept.
     */
    public SandboxModeCheckCoroutine(OAuth2Helper oAuth2Helper, ContinuationHandle continuation, int i, byte[] bArr) {
        super(continuation);
        this.index = i;
        this.target = oAuth2Helper;
    }

    public SandboxModeCheckCoroutine(OAuth2Helper oAuth2Helper, ContinuationHandle continuation, int i) {
        super(continuation);
        this.index = i;
        this.target = oAuth2Helper;
    }

    public SandboxModeCheckCoroutine(ConsoleViewModel viewModel, ContinuationHandle continuation, int i) {
        super(continuation);
        this.index = i;
        this.target = viewModel;
    }
}
