/*
 * Casts the failure to BleException and returns ValidatorImpl's failed future; a failure of any
 * other type throws ClassCastException.
 */
package unnamed;

/**
 * Maps a failure of the tag's operation (kind 9: an OperationException while reading the ringing
 * state with authentication) to a failed validation carrying the tag's error.
 */
public final class ErrorMapper implements Function2 {
    public ErrorMapper(int kind) {
    }

    @Override
    public ListenableFuture apply(Object failure) {
        return ValidatorImpl.failWith("Reading ringing state failed", (BleException) failure);
    }
}
