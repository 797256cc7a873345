/*
 * A single blocking step with no result, which may be interrupted or fail with an
 * ExecutionException.
 */
package unnamed;

interface Action2 {

  void run() throws InterruptedException, java.util.concurrent.ExecutionException;
}
