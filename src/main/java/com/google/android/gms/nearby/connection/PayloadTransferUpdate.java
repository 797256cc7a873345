/*
 * Records the progress of one payload transfer as a payload id, an int status, a bytes-transferred
 * count and a total-byte count. All four fields are public and non-final. equals and hashCode use
 * all four fields, and writeToParcel writes them as ids 1 to 4 in constructor-parameter order. No
 * toString override is present, so the inherited one applies.
 */
package com.google.android.gms.nearby.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ConnectionsParcelCreator;
import unnamed.ParcelReader;

public final class PayloadTransferUpdate extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR;
    /**
     * Being mutable, an instance used as a hash key changes its hash if any of these fields is
     * updated afterwards.
     */
    public int status;
    public long bytesTransferred;
    public long payloadId;
    public long totalBytes;

    public PayloadTransferUpdate(long payloadId, int status, long bytesTransferred, long totalBytes) {
        this.payloadId = payloadId;
        this.status = status;
        this.bytesTransferred = bytesTransferred;
        this.totalBytes = totalBytes;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PayloadTransferUpdate)) {
            return false;
        }
        PayloadTransferUpdate payTransferUpdate = (PayloadTransferUpdate) o;
        // All four values are boxed and compared through CommonUtils.equal. A null or foreign-type
        // argument returns false at the instanceof check.
        return CommonUtils.equal(this.payloadId, payTransferUpdate.payloadId) &&
                CommonUtils.equal(this.status, payTransferUpdate.status) &&
                CommonUtils.equal(this.bytesTransferred, payTransferUpdate.bytesTransferred) &&
                CommonUtils.equal(this.totalBytes, payTransferUpdate.totalBytes);
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields in the same order as equals.
        return Arrays.hashCode(new Object[]{
                this.payloadId,
                this.status,
                this.bytesTransferred,
                this.totalBytes});
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Ids follow constructor-parameter order: payloadId 1, status 2, bytesTransferred 3,
        // totalBytes 4.
        int header = ParcelReader.beginObjectHeader(dest);
        ParcelReader.writeLong(dest, 1, this.payloadId);
        ParcelReader.writeInt(dest, 2, this.status);
        ParcelReader.writeLong(dest, 3, this.bytesTransferred);
        ParcelReader.writeLong(dest, 4, this.totalBytes);
        ParcelReader.finishObjectHeader(dest, header);
    }

    /**
     * Leaves every field at its Java default of 0.
     */
    public PayloadTransferUpdate() {
    }

    // The argument is not used; the superclass is always given 0.
    public PayloadTransferUpdate(int i) {
        super(0);
    }

    static {
        // Shares the creator class with BluetoothConnectivityInfo and ConnectionsDevice, here
        // built with the integer 9.
        CREATOR = new ConnectionsParcelCreator(9);
    }
}
