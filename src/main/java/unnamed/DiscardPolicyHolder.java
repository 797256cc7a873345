/*
 * Shared RejectedExecutionHandler that silently drops any task an executor refuses.
 */
package unnamed;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class DiscardPolicyHolder {
  public static final RejectedExecutionHandler discardPolicy;

  static {
    discardPolicy = new ThreadPoolExecutor.DiscardPolicy();
  }
}
