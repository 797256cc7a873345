// Stand-in for the Play services FIDO2 StateUpdate (outside library, not rebuilt here).
package com.google.android.gms.fido.fido2.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelReader;
import unnamed.TypedParcelCreator2;
import unnamed.UnsupportedTypeException2;

/**
 * A state change sent to a running FIDO operation: its type and optional JSON data.
 */
public final class StateUpdate extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator2(15);

    /** The kind of state change, parcelled as its name. */
    public enum Type implements Parcelable {
        PAUSE("pause"),
        RESUME("resume"),
        SELECT_TRANSPORT("selectTransport"),
        CANCEL("cancel");

        public static final Parcelable.Creator CREATOR = new TypedParcelCreator2(14);
        private final String value;

        Type(String value) {
            this.value = value;
        }

        /** Returns the type with the given name. */
        public static Type a(String value) throws UnsupportedTypeException2 {
            for (Type type : values()) {
                if (type.value.equals(value)) {
                    return type;
                }
            }
            throw new UnsupportedTypeException2(value);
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

    public final Type type;
    public final String data;

    /**
     * An unknown type name is rethrown as IllegalArgumentException.
     */
    public StateUpdate(String type, String data) {
        try {
            this.type = Type.a(type);
        } catch (UnsupportedTypeException2 e) {
            throw new IllegalArgumentException(e);
        }
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 2, this.type.toString(), false);
        ParcelReader.writeString(parcel, 3, this.data, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
