/*
 * Carries immutable settings for advertising a device: a mode number, a local device name and two
 * flags, written to a Parcel as tagged fields 1 to 4. The constructor rejects a null name, which
 * lets hashCode call the name's own hashCode without a null check. Cloning yields a shallow copy,
 * which is enough here because every field is final and is either a String or a primitive.
 */
package com.google.android.gms.nearby.sharing;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.AddressUtils;
import unnamed.CommonUtils;
import unnamed.ParcelReader;
import unnamed.TypedParcelCreator3;

public final class AdvertisingOptions extends AbstractSafeParcelable implements Cloneable {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator3(11);
    public final int mode;
    public final String localDeviceName;
    public final boolean advertisePlaintextDeviceName;
    public final boolean isPinCodeEnabled;

    public AdvertisingOptions(int mode, String localDeviceName, boolean advertisePlaintextDeviceName, boolean isPinCodeEnabled) {
        super();
        // Throws NullPointerException for a null name before any field is set, so no instance ever
        // holds a null localDeviceName.
        localDeviceName.getClass();

        this.mode = mode;
        this.localDeviceName = localDeviceName;
        this.advertisePlaintextDeviceName = advertisePlaintextDeviceName;
        this.isPinCodeEnabled = isPinCodeEnabled;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Object.clone succeeds because the class implements Cloneable, so the declared exception
        // is not thrown in practice.
        return super.clone();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AdvertisingOptions)) {
            return false;
        }
        AdvertisingOptions advertisingOptions = (AdvertisingOptions) o;
        // Fields are checked in declaration order and the first mismatch returns false.
        if (this.mode != advertisingOptions.mode) {
            return false;
        }
        if (!AddressUtils.areEqual(this.localDeviceName, advertisingOptions.localDeviceName)) {
            return false;
        }
        if (this.advertisePlaintextDeviceName != advertisingOptions.advertisePlaintextDeviceName) {
            return false;
        }
        return this.isPinCodeEnabled == advertisingOptions.isPinCodeEnabled;
    }

    @Override
    public final int hashCode() {
        // Chains a multiply-by-31 step over mode, name, advertisePlaintextDeviceName and
        // isPinCodeEnabled in that order, the same four fields that equals compares.
        int i = this.mode;
        int hashCode = this.localDeviceName.hashCode();
        boolean isPinCodeEnabled = this.isPinCodeEnabled;
        return (((((i * 31) + hashCode) * 31) + CommonUtils.booleanHashCode(this.advertisePlaintextDeviceName)) * 31) + CommonUtils.booleanHashCode(isPinCodeEnabled);
    }

    @Override
    public final String toString() {
        int mode = this.mode;
        String str = this.localDeviceName;
        boolean z = this.advertisePlaintextDeviceName;
        boolean z2 = this.isPinCodeEnabled;
        StringBuilder sb = new StringBuilder();
        sb.append("AdvertisingOptions(mode=");
        sb.append(mode);
        sb.append(", localDeviceName=");
        sb.append(str);
        sb.append(", advertisePlaintextDeviceName=");
        sb.append(z);
        sb.append(", isPinCodeEnabled=");
        sb.append(z2);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Fails fast with NullPointerException on a null destination before the header is started.
        dest.getClass();
        int mode = this.mode;
        int start = ParcelReader.beginObjectHeader(dest);
        ParcelReader.writeInt(dest, 1, mode);
        ParcelReader.writeString(dest, 2, this.localDeviceName, false);
        ParcelReader.writeBoolean(dest, 3, this.advertisePlaintextDeviceName);
        ParcelReader.writeBoolean(dest, 4, this.isPinCodeEnabled);
        ParcelReader.finishHeader(dest, start);
    }
}
