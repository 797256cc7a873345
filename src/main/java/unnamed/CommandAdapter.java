/*
 * Adapts a Runnable to ValueSupplier so it can go through the same retrying path as
 * value-producing suppliers.
 */
package unnamed;

/**
 * Supplier that runs a command for the retrying sender of BaseTask (kind 7): a command gives no
 * answer of its own, so a run that returns counts as a successful send.
 */
public final class CommandAdapter implements ValueSupplier {
    private final Runnable command;
    private final int kind;

    public CommandAdapter(Runnable command, int kind) {
        this.command = command;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // An exception from the command propagates, so only a normal return yields the success
        // bundle.
        command.run();
        return new ValidatorResponse(BundleUtils2.successBundle());
    }
}
