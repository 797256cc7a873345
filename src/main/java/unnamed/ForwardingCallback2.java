/*
 * Forwards a source future's outcome to a target. A success sets its value, a failure sets its
 * exception, and if the source was cancelled, the outer holder is set to null instead.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

public final class ForwardingCallback2 implements OutcomeListener {
  final Animator2 targetFuture;
  final ListenableFuture sourceFuture;
  final TaskCancellationSource outerFuture;

  public ForwardingCallback2(Animator2 targetFuture, ListenableFuture sourceFuture,
      TaskCancellationSource outerFuture) {
    this.targetFuture = targetFuture;
    this.sourceFuture = sourceFuture;
    this.outerFuture = outerFuture;
  }

  @Override
  public final void onFailure(Throwable t) {
    // A cancelled source is not reported as an error to the target; the outer holder is completed
    // with null.
    if (sourceFuture.isCancelled()) {
      MutableResultTask outerHolder = outerFuture.holder.holder;
      outerHolder.set(null);
    } else {
      if (t instanceof Exception) {
        targetFuture.setException((Exception) t);
      } else {
        // setException takes an Exception, so Errors and other throwables are wrapped in
        // ExecutionException.
        targetFuture.setException(new ExecutionException(t));
      }
    }
  }

  @Override
  public final void onSuccess(Object v) {
    targetFuture.setResult(v);
  }
}
