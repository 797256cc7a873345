/*
 * Pairs a network with a PendingIntent so both cross a Binder boundary together as one Parcelable.
 * The constructor stores them as given. equals and hashCode use both fields, and writeToParcel
 * writes the network as field 1 and the intent, itself a Parcelable, as field 2.
 */
package com.google.android.gms.nearby.setup.wifi.internal;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.OnConsentRequiredParamsCreator;
import unnamed.ParcelReader;

public final class OnConsentRequiredParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new OnConsentRequiredParamsCreator();
    /**
     * PendingIntent equality compares the system record the intent points to, so two separately
     * obtained instances for the same record compare equal here.
     */
    public PendingIntent consentIntent;
    public ParcelableWifiNetwork wifiNetwork;

    private OnConsentRequiredParams() {
    }

    public OnConsentRequiredParams(ParcelableWifiNetwork wifiNetwork, PendingIntent consentIntent) {
        this.wifiNetwork = wifiNetwork;
        this.consentIntent = consentIntent;
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.wifiNetwork, this.consentIntent});
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof OnConsentRequiredParams) {
            OnConsentRequiredParams onConsentRequiredParams = (OnConsentRequiredParams) object;
            if (CommonUtils.equal(this.wifiNetwork, onConsentRequiredParams.wifiNetwork) && CommonUtils.equal(this.consentIntent, onConsentRequiredParams.consentIntent)) {
                return true;
            }
        }
        return false;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeParcelable(parcel, 1, this.wifiNetwork, flags, false);
        // The caller's write flags are forwarded unchanged, so each nested Parcelable is written
        // under the same flags as this object.
        ParcelReader.writeParcelable(parcel, 2, this.consentIntent, flags, false);
        ParcelReader.finishObjectHeader(parcel, headerStart);
    }
}
