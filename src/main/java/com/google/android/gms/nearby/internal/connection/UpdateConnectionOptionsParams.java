/*
 * Bundles the arguments for updating a connection's options: a required result listener, an
 * endpoint name and id, ConnectionOptions, an int mode and a PresenceDevice. The public
 * constructor requires a binder and resolves it to a ResultListener. writeToParcel writes the six
 * values as fields 1 to 6, the listener going back out as a binder. equals and hashCode use the
 * same six values.
 */
package com.google.android.gms.nearby.internal.connection;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.nearby.presence.PresenceDevice;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ParamsCreator2;
import unnamed.ParcelReader;
import unnamed.ResultListener;
import unnamed.ResultListenerProxy;

public final class UpdateConnectionOptionsParams extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new ParamsCreator2(15);
    /**
     * Final, so each constructor has to assign it; the private constructor sets 0.
     */
    public final int mode;
    public ConnectionOptions connectionOptions;
    public String endpointId;
    public String endpointName;
    public PresenceDevice presenceDevice;
    private ResultListener resultListener;

    public UpdateConnectionOptionsParams(IBinder iBinder, String s, String s1, ConnectionOptions connectionoptions, int i, PresenceDevice presencedevice) {
        // Unlike the null-tolerant constructors in sibling classes, the binder is passed to
        // checkNotNull and then dereferenced, so a null binder is not accepted here.
        ParcelReader.checkNotNull(iBinder);
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.nearby.internal.connection.IResultListener");
        // A same-process ResultListener is reused; otherwise a ResultListenerProxy wraps the
        // binder.
        resultListener = localInterface instanceof ResultListener ? (ResultListener) localInterface : new ResultListenerProxy(iBinder);
        // s becomes endpointName and s1 becomes endpointId; they are written as fields 2 and 3 in
        // that order.
        endpointName = s;
        endpointId = s1;
        connectionOptions = connectionoptions;
        mode = i;
        presenceDevice = presencedevice;
    }

    private UpdateConnectionOptionsParams() {
        // Needed because mode is final; this no-arg path has no listener or other values set.
        mode = 0;
    }

    public final boolean equals(Object obj) {
        boolean flag;
        if (this == obj) {
            flag = true;
        } else if (!(obj instanceof UpdateConnectionOptionsParams)) {
            flag = false;
        } else {
            UpdateConnectionOptionsParams updateconnectionoptionsparams = (UpdateConnectionOptionsParams) obj;
            boolean matches = false;
            // All six values must match, and mode goes through CommonUtils.equal like the object
            // fields do.
            if (CommonUtils.equal(resultListener, updateconnectionoptionsparams.resultListener) && CommonUtils.equal(endpointName, updateconnectionoptionsparams.endpointName)
                && CommonUtils.equal(endpointId, updateconnectionoptionsparams.endpointId) && CommonUtils.equal(connectionOptions, updateconnectionoptionsparams.connectionOptions) && CommonUtils.equal(mode, updateconnectionoptionsparams.mode)
                && CommonUtils.equal(presenceDevice, updateconnectionoptionsparams.presenceDevice)) {
                matches = true;
            }
            return matches;
        }
        return flag;
    }

    public final int hashCode() {
        // mode is boxed with Integer.valueOf so it can sit in the Object array with the other
        // values.
        return Arrays.hashCode(new Object[]{resultListener, endpointName, endpointId, connectionOptions, Integer.valueOf(mode), presenceDevice});
    }

    public final void writeToParcel(Parcel parcel, int i) {
        int i1 = ParcelReader.beginObjectHeader(parcel);
        IBinder binder = null;
        ResultListener listener = resultListener;
        if (listener != null) {
            binder = listener.asBinder();
        }
        ParcelReader.writeIBinder(parcel, 1, binder);
        ParcelReader.writeString(parcel, 2, endpointName, false);
        ParcelReader.writeString(parcel, 3, endpointId, false);
        ParcelReader.writeParcelable(parcel, 4, connectionOptions, i, false);
        // mode is the only primitive field and is written with writeInt under id 5.
        ParcelReader.writeInt(parcel, 5, mode);
        ParcelReader.writeParcelable(parcel, 6, presenceDevice, i, false);
        ParcelReader.finishObjectHeader(parcel, i1);
    }
}
