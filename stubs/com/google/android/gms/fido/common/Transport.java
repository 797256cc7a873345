// Stand-in for the Play services FIDO Transport enum (outside library, not rebuilt here).
package com.google.android.gms.fido.common;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.TransportParseException;
import unnamed.TypedParcelCreator2;

/**
 * A transport an authenticator can be reached on, parcelled as its WebAuthn name.
 */
public enum Transport implements Parcelable {
    BLUETOOTH_CLASSIC("bt"),
    BLUETOOTH_LOW_ENERGY("ble"),
    NFC("nfc"),
    USB("usb"),
    INTERNAL("internal"),
    HYBRID("cable"),
    HYBRID_V2("hybrid");

    public static final Parcelable.Creator CREATOR = new TypedParcelCreator2(10);
    private final String value;

    Transport(String value) {
        this.value = value;
    }

    /** Returns the transport with the given WebAuthn name. */
    public static Transport a(String value) throws TransportParseException {
        for (Transport transport : values()) {
            if (transport.value.equals(value)) {
                return transport;
            }
        }
        throw new TransportParseException(value);
    }

    @Override
    public String toString() {
        return this.value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.value);
    }
}
