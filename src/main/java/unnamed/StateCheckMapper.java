package unnamed;

/**
 * A check step run after a validator operation, with three captured values, selected by kind.
 * Kinds whose step the callers do not show throw.
 */
public final class StateCheckMapper implements Function2 {
    private final Object owner;
    private final Object first;
    private final Object second;
    private final int kind;

    public StateCheckMapper(Object owner, Object first, Object second, int kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        throw new IllegalStateException("Unknown state check kind " + kind);
    }
}
