/*
 * Callbacks a presenter needs from its screen: a context, a refresh after tests finish, and
 * activity launching with a request code.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public interface TestHost {
    public Context getContext();

    public void onTestsFinished();

    public void startTestActivity(Intent intent, int requestCode);
}
