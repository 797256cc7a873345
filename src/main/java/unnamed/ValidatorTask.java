/*
 * Turns the scanned tag into a ring-key provider and passes it straight to the next step, whose
 * future is returned unchanged.
 */
package unnamed;

/**
 * The session step of the authenticated ringing-state check (kind 6): on the tag found by the
 * scan it sets up the ringing client keyed with the configured key and hands it to the
 * validator's callback step.
 */
public final class ValidatorTask implements Function2 {
    private final DeviceOperations operations;
    private final Function2 callback;
    private final OptionalValue key;

    public ValidatorTask(DeviceOperations operations, Function2 callback, OptionalValue key, int kind) {
        this.operations = operations;
        this.callback = callback;
        this.key = key;
    }

    @Override
    public ListenableFuture apply(Object input) throws Exception {
        // operations must be a ValidatorImpl and the input a RingingDevice, otherwise the cast
        // throws ClassCastException.
        ScanFutureProvider provider = ((ValidatorImpl) operations).providerFor((RingingDevice) input, key);
        return callback.apply(provider);
    }
}
