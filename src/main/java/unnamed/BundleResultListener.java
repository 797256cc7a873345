package unnamed;

import android.os.Bundle;

/** Receives a result bundle */
public interface BundleResultListener {
  /**
   * Called with the result data carried in a Bundle.
   */
  public void onResult(Bundle data);
}
