/*
 * Binder proxy for IUnblockPairingCallback, passing that interface descriptor and the remote
 * binder to BinderProxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class UnblockPairingCallbackProxy extends BinderProxy implements IInterface {
  public UnblockPairingCallbackProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.nearby.fastpair.internal.IUnblockPairingCallback");
  }
}
