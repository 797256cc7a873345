/*
 * Abstract base for the Callback implementations here; each subclass supplies its own accept.
 */
package unnamed;

abstract class BaseCallback implements Callback {
   public BaseCallback() {
   }
}
