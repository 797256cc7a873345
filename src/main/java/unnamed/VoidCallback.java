/*
 * Declares a single callback method, call, with no arguments and no result.
 */
package unnamed;

interface VoidCallback {
   void call();
}
