/*
 * Unit of work whose execute may block and reports an interrupt by throwing InterruptedException.
 */
package unnamed;

interface Step {
    void execute() throws InterruptedException;
}
