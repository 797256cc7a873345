/*
 * Packs several small deferred actions into one Runnable, choosing by the kind fixed at
 * construction and casting target to the type that kind expects. Kinds 0 to 6 act on a
 * PairingController, kind 7 on a RetryScanTask, and any other value on an
 * OnBoardingVerifyFragment. A target of the wrong type for its kind fails with ClassCastException
 * only when run.
 */
package unnamed;

/** Runs one of several deferred actions on its target, selected by {@code kind}. */
public final class DeferredTask2 implements Runnable {
  private final int kind;
  public final Object target;

  public DeferredTask2(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (kind) {
      // Kinds 0 and 5 both post the subsequent-pairing evaluation, while kind 6 posts the
      // initial-pairing one.
      case 0: {
        PairingController controller = (PairingController) target;
        controller.post(new ScanSubsequentTask(controller));
        return;
      }
      case 1: {
        ((PairingController) target).transitionTo(6);
        return;
      }
      case 2: {
        ((PairingController) target).transitionTo(3);
        return;
      }
      case 3: {
        ((PairingController) target).transitionTo(3);
        return;
      }
      case 4: {
        ((PairingController) target).transitionTo(6);
        return;
      }
      case 5: {
        PairingController controller = (PairingController) target;
        controller.post(new ScanSubsequentTask(controller));
        return;
      }
      case 6: {
        PairingController controller = (PairingController) target;
        controller.post(new ScanInitialTask(controller));
        return;
      }
      // RetryScanTask uses this as the end of its second scan window, so the retry task runs again
      // and, with retryCount already set, posts its onFound action.
      case 7: {
        // Posts the retry task itself back to its owner.
        Object retryTask = target;
        ((RetryScanTask) retryTask).owner.post((Runnable) retryTask);
        return;
      }
      default: {
        ((OnBoardingVerifyFragment) target).handler.sendEmptyMessage(0);
        return;
      }
    }
  }
}
