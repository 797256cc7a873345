package unnamed;

public interface CommandHandler {
    /**
     * Handles one accessory and returns the pending task.
     */
    CancelableTask handle(AccessoryInfo accessoryInfo);
}
