/*
 * A contract for a step that takes accessory information and returns a future with its outcome.
 */
package unnamed;

public interface CommandHandler {
    ListenableFuture handle(AccessoryInfo accessoryInfo);
}
