/*
 * Describes a sender by a byte address, a channel and a preamble index, and writes them to a
 * parcel as fields 1 to 3. The address array is compared, hashed and printed by content rather
 * than by reference.
 */
package com.google.android.gms.nearby.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ConnectionsParcelCreator;
import unnamed.ParcelReader;

public final class UwbSenderInfo extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new ConnectionsParcelCreator(13);
    public byte[] address;
    public int channel;
    public int preambleIndex;

    public UwbSenderInfo(byte[] address, int channel, int preambleIndex) {
        // The caller's array reference is stored as is, so changing its bytes later also changes
        // this object's equality, hash and parcel output.
        this.address = address;
        this.channel = channel;
        this.preambleIndex = preambleIndex;
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(!(o instanceof UwbSenderInfo)) {
            return false;
        } else {
            UwbSenderInfo info = (UwbSenderInfo)o;
            return Arrays.equals(this.address, info.address) && CommonUtils.equal(Integer.valueOf(this.channel), Integer.valueOf(info.channel)) && CommonUtils.equal(Integer.valueOf(this.preambleIndex), Integer.valueOf(info.preambleIndex));
        }
    }

    @Override
    public final int hashCode() {
        // The address enters the hash through its content hash. A null address contributes 0,
        // which agrees with Arrays.equals treating two null addresses as equal.
        return Arrays.hashCode(new Object[]{Integer.valueOf(Arrays.hashCode(this.address)), Integer.valueOf(this.channel), Integer.valueOf(this.preambleIndex)});
    }

    @Override
    public final String toString() {
        String addressText = Arrays.toString(this.address);
        int channelValue = this.channel;
        int preamble = this.preambleIndex;
        return "UwbSenderInfo{address=" + addressText + ", channel=" + channelValue + ", preambleIndex=" + preamble + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeByteArray(parcel, 1, this.address, false);
        ParcelReader.writeInt(parcel, 2, this.channel);
        ParcelReader.writeInt(parcel, 3, this.preambleIndex);
        ParcelReader.finishObjectHeader(parcel, header);
    }

    /**
     * Leaves the address null and both numbers zero.
     */
    private UwbSenderInfo() {}
}
