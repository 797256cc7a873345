/*
 * Base of the queued GATT operations: subclasses implement execute, and type identifies the
 * operation, including in toString output.
 */
package unnamed;

/**
 * One GATT operation of the tag library's client, queued so that only one runs on the connection
 * at a time; execute() starts it and tells whether the start was accepted.
 */
abstract class Command {
    /** The operation: 4 enables notifications, 5 changes the MTU, others read or write. */
    final int type;

    Command(int type) {
        this.type = type;
    }

    abstract boolean execute();

    @Override
    public String toString() {
        return "command " + type;
    }
}
