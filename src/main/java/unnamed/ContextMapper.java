package unnamed;

/**
 * One step of a tag operation's future chain, chosen by kind; the captured owner's type depends on
 * the kind: the validator (19 after a step succeeded, 20 after it failed: both wait for the pending
 * operation first), the rotation detector (18, a failed scan) or the accessory non-owner client
 * (5 a failed command, 7 a failed connection: both clear what the next command must redo).
 */
public final class ContextMapper implements Function2 {
    private final Object owner;
    private final int kind;

    public ContextMapper(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        switch (kind) {
            case 5: {
                AccessoryNonOwnerClient client = (AccessoryNonOwnerClient) owner;
                synchronized (client.lock) {
                    client.pendingOperation = AbsentValue.ABSENT;
                }
                return new FailedFuture((Throwable) input);
            }
            case 7: {
                AccessoryNonOwnerClient client = (AccessoryNonOwnerClient) owner;
                synchronized (client.lock) {
                    client.connectionFuture = AbsentValue.ABSENT;
                }
                return new FailedFuture((Throwable) input);
            }
            case 18: {
                BleException error = (BleException) input;
                return new FailedFuture(((RotationDetector) owner).createException("Scan failed: " + error.getMessage()));
            }
            case 19:
                return ((ValidatorImpl) owner).afterPending(input);
            case 20: {
                Throwable error = (Throwable) input;
                return ((ValidatorImpl) owner).afterPending(null)
                    .transformAsync(ignored -> new FailedFuture(error), DirectExecutor.INSTANCE);
            }
            default:
                throw new IllegalStateException("No step of kind " + kind);
        }
    }
}
