/*
 * Base for units of work; each subclass puts its action in execute.
 */
package unnamed;

public abstract class Task2 {
    public abstract void execute();
}
