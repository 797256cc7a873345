/*
 * Pairs start and cancel, each returning a ListenableFuture for the caller to follow.
 */
package unnamed;

public interface Task {

  ListenableFuture start();

  ListenableFuture cancel();
}
