/*
 * Two coroutine bodies share one suspendable state machine, and kind chooses between them. Kind 0
 * runs a sandbox check block on the view model's IO dispatcher and then finishes. The other kind
 * runs a sandbox check for the OAuth helper on the shared IO dispatcher, keeps or clears the
 * account from its Boolean result, and then refreshes the account ID. invoke builds a fresh
 * instance through create and starts it, and label records whether the body has already suspended
 * once, so a resume skips straight to the tail.
 */
package unnamed;

// kind 0 runs for ConsoleViewModel, any other kind for OAuth2Helper
public final class ConsoleCoroutine extends CoroutineBlock implements BinaryFunction {
    final Object receiver;
    private final int kind;
    /**
     * 0 before the first suspension and 1 after it; a resumed call with 1 skips the launch and
     * only handles the result.
     */
    int label;

    @Override
    public Object invoke(Object scope, Object completion) {
        switch (this.kind) {
            case 0: {
                // create returns a new instance, so each invoke starts from label 0 instead of
                // reusing this object's state.
                ContinuationHandle continuation = create((LaunchScope) scope, (ContinuationHandle) completion);
                Unit unit = Unit.INSTANCE;
                return ((ConsoleCoroutine) continuation).invokeSuspend(unit);
            }
            default: {
                ContinuationHandle continuation = create((LaunchScope) scope, (ContinuationHandle) completion);
                Unit unit = Unit.INSTANCE;
                return ((ConsoleCoroutine) continuation).invokeSuspend(unit);
            }
        }
    }

    @Override
    public ContinuationHandle create(Object value, ContinuationHandle completion) {
        switch (this.kind) {
            case 0:
                return new ConsoleCoroutine((ConsoleViewModel) this.receiver, completion, 0);
            default:
                return new ConsoleCoroutine((OAuth2Helper) this.receiver, completion, 1);
        }
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0: {
                SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
                if (this.label != 0) {
                    CollectionUtils.throwOnFailure(result);
                } else {
                    CollectionUtils.throwOnFailure(result);
                    Object target = this.receiver;
                    // label is set before withContext so that, if the block suspends, the later
                    // resume takes the other branch instead of launching the block again.
                    this.label = 1;
                    ConsoleViewModel viewModel = (ConsoleViewModel) target;
                    SandboxModeCheckCoroutine block = new SandboxModeCheckCoroutine(viewModel, null, 2);
                    Object outcome = CoroutineRunner.withContext(viewModel.ioDispatcher, block, this);
                    if ((outcome != suspended ? Unit.INSTANCE : outcome) == suspended) {
                        return suspended;
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
                int currentLabel = this.label;
                CollectionUtils.throwOnFailure(result);
                if (currentLabel == 0) {
                    SectionItem defaultDispatcher = DispatcherProvider.defaultDispatcher;
                    Object target = this.receiver;
                    IoDispatcher ioDispatcher = IoDispatcher.instance;
                    SandboxModeCheckCoroutine block = new SandboxModeCheckCoroutine((OAuth2Helper) target, null, 0);
                    this.label = 1;
                    result = CoroutineRunner.withContext(ioDispatcher, block, this);
                    if (result == suspended) {
                        return suspended;
                    }
                }
                // A false result clears the account; updateAccountId runs whether or not it was
                // cleared.
                if (!(Boolean) result) {
                    ((OAuth2Helper) this.receiver).account = null;
                }
                ((OAuth2Helper) this.receiver).updateAccountId();
                return Unit.INSTANCE;
            }
        }
    }

    public ConsoleCoroutine(ConsoleViewModel consoleViewModel, ContinuationHandle completion, int i) {
        super(completion);
        this.kind = i;
        this.receiver = consoleViewModel;
    }

    public ConsoleCoroutine(OAuth2Helper helper, ContinuationHandle completion, int i) {
        super(completion);
        this.kind = i;
        this.receiver = helper;
    }

}
