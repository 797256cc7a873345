/*
 * Defers reading a test list entry's verdict until invoke is called.
 */
package unnamed;

/** Lazily computed value of a test list entry (kind 6: the verdict of the entry's test). */
public final class SelectorSupplier implements Function0 {
    private final Object target;
    private final int kind;

    public SelectorSupplier(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            default:
                // Every kind reaches this branch, so target must be a TestResultEntry whose test
                // is a FastPairTest. The verdict comes from the shared ResultLogger.
                return ResultLogger.getInstance().getResult((FastPairTest) ((TestResultEntry) target).test);
        }
    }
}
