/*
 * Binder proxy for ISetAncModeCallback, passing that descriptor and the remote binder to
 * BinderProxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class SetAncModeCallbackProxy extends BinderProxy implements IInterface {
  public SetAncModeCallbackProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.nearby.fastpair.internal.ISetAncModeCallback");
  }
}
