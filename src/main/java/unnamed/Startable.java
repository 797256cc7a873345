/*
 * Implementations put their startup work in start, which takes and returns nothing.
 */
package unnamed;

/** A component that is started once the application is created. */
public interface Startable {
    void start();
}
