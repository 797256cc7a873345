/*
 * Declares a single operation with no arguments and no result, supplied through run().
 */
package unnamed;

interface Action {
   void run();
}
