// Stand-in for Play services' IStatusCallback binder interface (outside library, not rebuilt here).
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.common.api.Status;

/**
 * Receives the Status of a call: success arrives as onComplete, a failure as onStatus. A plain
 * local callback is sent over binder by wrapping it in a {@link StatusCallbackStub}.
 */
public interface StatusCallback extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.common.api.internal.IStatusCallback";

    void onComplete();

    void onStatus(Status status);

    @Override
    default IBinder asBinder() {
        return new StatusCallbackStub(this);
    }
}
