/*
 * Wraps a remote IBinder as an IInterface, giving BinderProxy the binder plus the contacts-result
 * listener's descriptor string.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class ContactsResultListenerProxy extends BinderProxy implements IInterface {
    public ContactsResultListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.nearby.sharing.internal.IContactsResultListener");
    }
}
