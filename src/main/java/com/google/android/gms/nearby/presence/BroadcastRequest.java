/*
 * Holds one broadcast request as a set of public final fields and writes them to a parcel through
 * the ParcelReader helpers. The constructor replaces a null WorkSource with an empty one, so
 * toString and writeToParcel get a non-null workSource. equals, hashCode and toString cover the
 * same nine fields, and they handle the three array fields by content rather than by reference.
 * toString also turns medium codes and the format code into readable labels.
 */
package com.google.android.gms.nearby.presence;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.StringJoiner;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ParcelableTypeCreator;
import unnamed.ParcelReader;

public class BroadcastRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableTypeCreator(18);
    public final PresenceAction[] actions;
    public final int broadcastFormat;
    public final int[] broadcastMediums;
    public final int[] connectibleMediums;
    public final DataElementCollection dataElements;
    public final boolean includeDeviceType;
    public final boolean requestRanging;
    public final PresenceIdentity selectedIdentity;
    public final WorkSource workSource;

    /**
     * Stores each argument by reference, so the arrays, identity and data elements stay shared
     * with the caller. Changing an array afterwards also changes what equals, hashCode and the
     * written parcel see. workSource is the only argument that is checked.
     */
    public BroadcastRequest(PresenceIdentity selectedIdentity, PresenceAction[] actions, boolean includeDeviceType, int[] broadcastMediums, DataElementCollection dataElements, boolean requestRanging, int[] connectibleMediums, int broadcastFormat, WorkSource workSource) {
        this.selectedIdentity = selectedIdentity;
        this.actions = actions;
        this.includeDeviceType = includeDeviceType;
        this.broadcastMediums = broadcastMediums;
        this.dataElements = dataElements;
        this.requestRanging = requestRanging;
        this.connectibleMediums = connectibleMediums;
        this.broadcastFormat = broadcastFormat;
        // A null WorkSource becomes an empty one. This keeps the later workSource.toString() call
        // from failing on null.
        if (workSource == null) {
            this.workSource = new WorkSource();
        } else {
            this.workSource = workSource;
        }
    }

    // Medium 4 is printed as BLE, 5 as LAN, anything else as its number.
    private static String formatMediums(int[] mediums) {
        // Separates items with ", " and wraps them in "[" and "]". For example, {4, 5, 7} gives
        // "[BLE, LAN, 7]" and an empty array gives "[]".
        StringJoiner stringJoiner = new StringJoiner(", ", "[", "]");
        for (int medium : mediums) {
            if (medium != 4) {
                if (medium != 5) {
                    stringJoiner.add(String.valueOf(medium));
                } else {
                    stringJoiner.add("LAN");
                }
            } else {
                stringJoiner.add("BLE");
            }
        }
        return stringJoiner.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BroadcastRequest)) {
            return false;
        }
        BroadcastRequest broadcastRequest = (BroadcastRequest) obj;
        // The actions array and both medium arrays are compared element by element with
        // Arrays.equals, so separate arrays with the same content match. The booleans and the int
        // are boxed and compared through CommonUtils.equal, like the object fields.
        return CommonUtils.equal(this.selectedIdentity, broadcastRequest.selectedIdentity) && Arrays.equals(this.actions, broadcastRequest.actions) && CommonUtils.equal(Boolean.valueOf(this.includeDeviceType), Boolean.valueOf(broadcastRequest.includeDeviceType)) && Arrays.equals(this.broadcastMediums, broadcastRequest.broadcastMediums) && CommonUtils.equal(this.dataElements, broadcastRequest.dataElements) && CommonUtils.equal(Boolean.valueOf(this.requestRanging), Boolean.valueOf(broadcastRequest.requestRanging)) && Arrays.equals(this.connectibleMediums, broadcastRequest.connectibleMediums) && CommonUtils.equal(Integer.valueOf(this.broadcastFormat), Integer.valueOf(broadcastRequest.broadcastFormat)) && CommonUtils.equal(this.workSource, broadcastRequest.workSource);
    }

    @Override
    public final int hashCode() {
        // Arrays.deepHashCode hashes the inner arrays by content, matching equals, so two requests
        // that equals reports as equal give the same hash code.
        return Arrays.deepHashCode(new Object[]{this.selectedIdentity, this.actions, Boolean.valueOf(this.includeDeviceType), this.broadcastMediums, this.dataElements, Boolean.valueOf(this.requestRanging), this.connectibleMediums, Integer.valueOf(this.broadcastFormat), this.workSource});
    }

    @Override
    public final String toString() {
        // Copies the fields into locals and converts each one to text in turn before joining them
        // into a single string.
        int format = this.broadcastFormat;
        int[] connectible = this.connectibleMediums;
        DataElementCollection dataElementCollection = this.dataElements;
        int[] broadcast = this.broadcastMediums;
        PresenceAction[] presenceActions = this.actions;
        PresenceIdentity presenceIdentity = this.selectedIdentity;
        String identityText = String.valueOf(presenceIdentity);
        String actionsText = Arrays.toString(presenceActions);
        // broadcastMediums and connectibleMediums share the same formatter, so both print 4 and 5
        // by name.
        String broadcastText = formatMediums(broadcast);
        String dataElementsText = String.valueOf(dataElementCollection);
        String connectibleText = formatMediums(connectible);
        // A format of 1 prints SHORT and 2 prints LONG. Any other value, for example 3, is passed
        // to CommonUtils.wrapNumber with "UNKNOWN (" and ")" as its text arguments.
        String formatText = format != 1 ? format != 2 ? CommonUtils.wrapNumber(format, "UNKNOWN (", ")") : "LONG" : "SHORT";
        boolean ranging = this.requestRanging;
        return "BroadcastRequest{selectedIdentity=" + identityText + ", actions=" + actionsText + ", includeDeviceType=" + this.includeDeviceType + ", broadcastMediums=" + broadcastText + ", dataElements=" + dataElementsText + ", requestRanging=" + ranging + ", connectibleMediums=" + connectibleText + ", broadcastFormat=" + formatText + ", workSource=" + this.workSource.toString() + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        PresenceIdentity presenceIdentity = this.selectedIdentity;
        // The value returned here is handed to finishObjectHeader at the end. Every field write
        // has to sit between these two calls.
        int headerStart = ParcelReader.beginObjectHeader(parcel);
        // Each field is written under its own integer tag, numbered 1 to 9 in constructor order.
        // The reading side has to use the same numbers, so changing a tag changes the parcel
        // layout.
        ParcelReader.writeParcelable(parcel, 1, presenceIdentity, flags, false);
        ParcelReader.writeTypedArray(parcel, 2, this.actions, flags);
        ParcelReader.writeBoolean(parcel, 3, this.includeDeviceType);
        ParcelReader.writeIntArray(parcel, 4, this.broadcastMediums);
        ParcelReader.writeParcelable(parcel, 5, this.dataElements, flags, false);
        ParcelReader.writeBoolean(parcel, 6, this.requestRanging);
        ParcelReader.writeIntArray(parcel, 7, this.connectibleMediums);
        ParcelReader.writeInt(parcel, 8, this.broadcastFormat);
        ParcelReader.writeParcelable(parcel, 9, this.workSource, flags, false);
        ParcelReader.finishObjectHeader(parcel, headerStart);
    }
}
