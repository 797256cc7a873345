/*
 * Routes a String message to its task by case number. Cases 1, 2, 4 and 6 send it as a successful
 * event, and cases 0, 3, 5 and every other number pass it to fail.
 */
package unnamed;

public final class StatusMessageConsumer
    implements PermissionResultCallback {
  private final int caseId;
  public final BaseTask task;


  public StatusMessageConsumer(BaseTask task, int caseId) {
    super();

    this.caseId = caseId;
    this.task = task;
  }

  @Override
  public final void accept(Object message) {
    // A message that is not a String throws ClassCastException before the task is called.
    switch (caseId) {
      case 1:
        String successMsg = (String) message;
        task.sendSuccessfulEvent(successMsg);
        break;
      case 2:
        successMsg = (String) message;
        task.sendSuccessfulEvent(successMsg);
        break;
      case 0:
        successMsg = (String) message;
        task.fail(successMsg);
        break;
      case 3:
        successMsg = (String) message;
        task.fail(successMsg);
        break;
      case 4:
        successMsg = (String) message;
        task.sendSuccessfulEvent(successMsg);
        break;
      case 5:
        successMsg = (String) message;
        task.fail(successMsg);
        break;
      case 6:
        successMsg = (String) message;
        task.sendSuccessfulEvent(successMsg);
        break;
      default:
        successMsg = (String) message;
        task.fail(successMsg);
        break;
    }
  }
}
