/*
 * Carries a required result listener and SettingOptions across a Parcel. The constructor needs a
 * non-null binder, which it resolves to a local ResultListener or a proxy. writeToParcel writes
 * the listener's binder as field 1 and the options as field 2. equals and hashCode use both
 * values.
 */
package com.google.android.gms.nearby.internal.connection;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.nearby.connection.SettingOptions;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ParamsCreator2;
import unnamed.ParcelReader;
import unnamed.ResultListener;
import unnamed.ResultListenerProxy;

public final class UpdateConnectionSettingParams extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new ParamsCreator2(16);
    public SettingOptions settingOptions;
    private ResultListener resultListener;

    public UpdateConnectionSettingParams(IBinder iBinder, SettingOptions settingoptions) {
        // The binder is checked with checkNotNull and then dereferenced by queryLocalInterface, so
        // a null binder fails here.
        ParcelReader.checkNotNull(iBinder);
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.nearby.internal.connection.IResultListener");
        resultListener = localInterface instanceof ResultListener ? (ResultListener) localInterface : new ResultListenerProxy(iBinder);
        settingOptions = settingoptions;
    }

    private UpdateConnectionSettingParams() {
    }

    public final boolean equals(Object obj) {
        boolean flag;
        if (this == obj) {
            flag = true;
        } else if (!(obj instanceof UpdateConnectionSettingParams)) {
            flag = false;
        } else {
            UpdateConnectionSettingParams updateconnectionsettingparams = (UpdateConnectionSettingParams) obj;
            boolean matches = false;
            // Both the listener and the options must match, so two instances built from different
            // binders differ even when their options are equal.
            if (CommonUtils.equal(resultListener, updateconnectionsettingparams.resultListener)
                && CommonUtils.equal(settingOptions, updateconnectionsettingparams.settingOptions)) {
                matches = true;
            }
            return matches;
        }
        return flag;
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{resultListener, settingOptions});
    }

    public final void writeToParcel(Parcel parcel, int i) {
        int i1 = ParcelReader.beginObjectHeader(parcel);
        // The null check stays because the private constructor leaves resultListener unset.
        IBinder binder = null;
        ResultListener listener = resultListener;
        if (listener != null) {
            binder = listener.asBinder();
        }
        ParcelReader.writeIBinder(parcel, 1, binder);
        // The value i is passed through as the Parcelable write flags for the nested
        // SettingOptions.
        ParcelReader.writeParcelable(parcel, 2, settingOptions, i, false);
        ParcelReader.finishObjectHeader(parcel, i1);
    }
}
