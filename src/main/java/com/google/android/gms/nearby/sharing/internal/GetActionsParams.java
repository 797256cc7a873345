/*
 * Carries a ShareTarget and an optional listener for the target's action list as a SafeParcelable
 * argument object. The constructor resolves the IBinder into a
 * ShareTargetActionListResultListenerProxy. writeToParcel writes the target first as field 1 and
 * the listener's binder field as field 2, even though the listener field is declared first. equals
 * and hashCode read both fields.
 */
package com.google.android.gms.nearby.sharing.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.nearby.sharing.ShareTarget;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ParcelReader;
import unnamed.SharingParcelCreator;
import unnamed.ShareTargetActionListResultListenerProxy;

public final class GetActionsParams extends AbstractSafeParcelable {
    /**
     * Android reads this static CREATOR field to rebuild instances; the argument goes to
     * SharingParcelCreator unchanged.
     */
    public static final Parcelable.Creator CREATOR = new SharingParcelCreator(14);
    private ShareTargetActionListResultListenerProxy actionListResultListener;
    public ShareTarget shareTarget;

    public GetActionsParams(ShareTarget shareTarget, IBinder actionListResultListenerBinder) {
        ShareTargetActionListResultListenerProxy actionListResultListenerProxy;
        // A null binder leaves the listener null, and field 2 is then written as a null binder.
        if (actionListResultListenerBinder == null) {
            actionListResultListenerProxy = null;
        } else {
            // Use the local interface if the binder lives in this process, otherwise wrap it in a proxy.
            IInterface queryLocalInterface = actionListResultListenerBinder.queryLocalInterface("com.google.android.gms.nearby.sharing.internal.IShareTargetActionListResultListener");
            actionListResultListenerProxy = queryLocalInterface instanceof ShareTargetActionListResultListenerProxy ? (ShareTargetActionListResultListenerProxy) queryLocalInterface : new ShareTargetActionListResultListenerProxy(actionListResultListenerBinder);
        }
        this.shareTarget = shareTarget;
        actionListResultListener = actionListResultListenerProxy;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof GetActionsParams) {
            GetActionsParams getActionsParams = (GetActionsParams) object;
            if (CommonUtils.equal(this.shareTarget, getActionsParams.shareTarget) && CommonUtils.equal(this.actionListResultListener, getActionsParams.actionListResultListener)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Same fields and order as equals; a null target with a null listener hashes to
        // 31*(31*1+0)+0 = 961.
        return Arrays.hashCode(new Object[]{this.shareTarget, this.actionListResultListener});
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Returned start position for finishObjectHeader; both field writes must happen between
        // these calls.
        int headerStart = ParcelReader.beginObjectHeader(dest);
        // Field numbers here, not declaration order, decide how values are identified in the
        // Parcel, so target is 1 and listener is 2.
        ParcelReader.writeParcelable(dest, 1, this.shareTarget, flags, false);
        // Reads the proxy's binder field directly rather than going through asBinder().
        ParcelReader.writeIBinder(dest, 2, this.actionListResultListener == null ? null : this.actionListResultListener.binder);
        ParcelReader.finishObjectHeader(dest, headerStart);
    }

    /**
     * Leaves both fields null.
     */
    private GetActionsParams() {
    }
}
