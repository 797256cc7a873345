/*
 * Packs a session Intent, a QR code byte array and an optional metadata listener for a binder
 * call. The constructor resolves the raw listener binder to a QrCodeMetadataResultListenerProxy.
 * writeToParcel sends that proxy's binder field as id 1, the bytes as id 2 and the Intent as id 3.
 * equals and hashCode treat the byte array by its content, not by reference.
 */
package com.google.android.gms.nearby.sharing.internal;

import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ParamsCreator4;
import unnamed.ParcelReader;
import unnamed.QrCodeMetadataResultListenerProxy;

public final class StartQrCodeSessionParams extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new ParamsCreator4(15);

    /**
     * Session Intent
     */
    public Intent intent;

    /**
     * The QR Code data byte array to share in the session
     */
    public byte[] qrCodeData;

    /**
     * Null when no listener binder was given, and writeToParcel then sends a null binder for id 1.
     */
    private QrCodeMetadataResultListenerProxy metadataListener;

    private StartQrCodeSessionParams() {
    }

    public StartQrCodeSessionParams(IBinder listenerBinder, byte[] qrCodeData, Intent intent) {
        QrCodeMetadataResultListenerProxy listener;
        if (listenerBinder == null) {
            listener = null;
        } else {
            IInterface localInterface = listenerBinder
                    .queryLocalInterface("com.google.android.gms.nearby.sharing.internal.IQrCodeMetadataResultListener");
            // Here the local-interface check is against the proxy class itself. An in-process
            // listener is therefore reused only if it is a QrCodeMetadataResultListenerProxy.
            listener = localInterface instanceof QrCodeMetadataResultListenerProxy ? (QrCodeMetadataResultListenerProxy) localInterface :
                    new QrCodeMetadataResultListenerProxy(listenerBinder);
        }

        this.metadataListener = listener;
        // The array reference is stored as given. Later writes by the caller into it show up in
        // equals, hashCode and the parcel.
        this.qrCodeData = qrCodeData;
        this.intent = intent;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof StartQrCodeSessionParams)) {
            return false;
        } else {
            StartQrCodeSessionParams params = (StartQrCodeSessionParams) other;
            return !CommonUtils.areEqual(this.metadataListener, params.metadataListener)
                    ? false :
                    (!Arrays.equals(this.qrCodeData, params.qrCodeData)
                            ? false
                            : CommonUtils.areEqual(this.intent, params.intent));
        }
    }

    @Override
    public final int hashCode() {
        // Hashing the array by content matches the content comparison in equals. A null array
        // hashes to 0, and the array {1} hashes to 31 * 1 + 1 = 32.
        return Arrays
                .hashCode(new Object[]{this.metadataListener, Integer.valueOf(Arrays.hashCode(this.qrCodeData)), this.intent});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = ParcelReader.beginHeader(parcel);
        ParcelReader.writeBinder(parcel, 1, metadataListener == null ? null : metadataListener.binder);
        ParcelReader.writeByteArray(parcel, 2, qrCodeData, false);
        // The caller's flags are passed on, so the Intent is written with the same Parcelable
        // flags as this object.
        ParcelReader.writeParcelable(parcel, 3, intent, flags, false);
        ParcelReader.finishHeader(parcel, headerPosition);
    }
}
