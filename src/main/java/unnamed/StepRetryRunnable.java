/*
 * Restarts an unpair step on the fragment after a failed result, clearing the matching handled
 * flag first.
 */
package unnamed;

/** Retries an integration step after a failed result: kind 1 the unpair after re-pairing, kind 2 the unpair. */
public final class StepRetryRunnable implements Runnable {
    private final IntegrationTestFragment fragment;
    private final int kind;

    public StepRetryRunnable(IntegrationTestFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                // Cleared before startUnpair so that the next result of this step is handled
                // again. Kind 1 starts with 7.
                fragment.unrepairResultHandled = false;
                fragment.startUnpair(7);
                return;
            default:
                // Every kind but 1 clears the unpair flag and starts with 11.
                fragment.unpairResultHandled = false;
                fragment.startUnpair(11);
        }
    }
}
