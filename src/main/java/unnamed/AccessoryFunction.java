/*
 * Implements the response step of the accessory non-owner client; only kind 11 exists, and any
 * other kind throws.
 */
package unnamed;

/**
 * A step of the accessory non-owner client's command chain, selected by kind. Kind 11 takes the
 * accessory's answer (the little-endian operation code, then the data), checks that it answers
 * the pending operation, clears it and completes with the data.
 */
public final class AccessoryFunction implements Function2 {
    private final Object owner;
    private final int kind;

    public AccessoryFunction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        if (kind != 11) {
            throw new IllegalStateException("Unknown accessory step kind " + kind);
        }
        AccessoryNonOwnerClient client = (AccessoryNonOwnerClient) owner;
        ByteString answer = (ByteString) input;
        Object expected;
        // The pending operation is taken and cleared under the client's lock, so one answer
        // consumes it even when it does not match.
        synchronized (client.lock) {
            expected = client.pendingOperation.isPresent() ? client.pendingOperation.get() : null;
            client.pendingOperation = AbsentValue.ABSENT;
        }
        // Answers shorter than two bytes fail; bytes 03 00 2A read as operation 3 and, when 3 was
        // pending, complete with 2A. With no pending operation the comparison is against null and
        // fails.
        if (answer.size() < 2
                || !Short.valueOf(ByteStrings.readLittleEndianShort(answer.substring(0, 2))).equals(expected)) {
            return DeviceTypeValues.failedFuture(new DeviceException("Unexpected response to the accessory command"));
        }
        return DeviceTypeValues.immediateFuture(answer.substring(2, answer.size()));
    }
}
