/*
 * Gives subclasses a public no-argument constructor and no state or behaviour of its own.
 */
package unnamed;

/** Base of the program's Application holders (AppWrapper): an object built with no arguments. */
public class AppBase {

    public AppBase() {
    }
}
