/*
 * Binder proxy bound to the given IBinder under the fixed interface descriptor string handed to
 * BinderProxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class FastPairInTestControllerProxy extends BinderProxy implements IInterface {
  public FastPairInTestControllerProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.libraries.bluetooth.fastpair.validator.IFastPairInTestController");
  }
}
