/*
 * Merges the step callbacks of every animator in owner. The first start is forwarded once. When
 * the finish count reaches the animator count, one finish is forwarded, and the counters and
 * owner.started are reset.
 */
package unnamed;

final class StepCounter extends AbstractStepListener {
  private boolean notified = false;
  private int count = 0;
  final AnimatorSet2 owner;

  public StepCounter(AnimatorSet2 owner) {
    this.owner = owner;
  }

  @Override
  public void onStepStarted() {
    if (!notified) {
      notified = true;
      if (owner.listener != null) {
        owner.listener.onStepStarted();
      }
    }
  }

  @Override
  public void onStepFinished() {
    count += 1;
    if (count == owner.animators.size()) {
      if (owner.listener != null) {
        owner.listener.onStepFinished();
      }

      count = 0;
      notified = false;
      owner.started = false;
    }
  }
}
