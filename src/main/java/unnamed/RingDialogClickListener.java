package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import java.util.concurrent.CountDownLatch;

/**
 * Dialog click listener that reports the user's answer to the task and releases the waiting latch.
 * Mode 0 reports a failure, any other mode reports the answer as information.
 */
public final class RingDialogClickListener implements DialogInterface.OnClickListener {

  private final int mode;
  public final BaseTask task;
  public final String title;
  public final Context context;
  public final CountDownLatch latch;

  /** Listener for user answer. */
  public RingDialogClickListener(BaseTask task, String title, Context context, CountDownLatch latch, int mode) {
    this.mode = mode;
    this.task = task;
    this.title = title;
    this.context = context;
    this.latch = latch;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int id) {
    String str;
    // Mode 0 fails the task with the title and answer, and other modes log them as info. The latch
    // is counted down in both branches.
    if (mode != 0) {
      str = context.getString(R.string.passed);
      str = title + " - " + str;
      this.task.info(str);
      latch.countDown();
    } else {
      str = context.getString(R.string.failed);
      str = title + " - " + str;
      this.task.fail(str);
      latch.countDown();
    }
  }
}
