// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.messages.MessageFilter (outside library, not rebuilt here).
package com.google.android.gms.nearby.messages;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.nearby.messages.ble.BleFilter;
import com.google.android.gms.nearby.messages.devices.NearbyDeviceFilter;
import com.google.android.gms.nearby.messages.internal.MessageType;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import unnamed.ParamsCreator2;
import unnamed.ParcelReader;

/**
 * Nearby Messages subscription filter: message types (field 1), device filters (2), a flag (3),
 * BLE filters (4) and an int (5), with the version code under id 1000.
 */
public class MessageFilter extends AbstractSafeParcelable {
    /**
     * This stub has only the constructor, equality and writeToParcel, while the public
     * MessageFilter also has a Builder and the INCLUDE_ALL_MY_TYPES constant. Code that needs
     * either must build the filter through this constructor instead.
     */
    public static final Parcelable.Creator CREATOR = new ParamsCreator2(20);
    public final int versionCode;
    public final List<MessageType> messageTypes;
    public final List<NearbyDeviceFilter> deviceFilters;
    public final boolean boolValue;
    public final List<BleFilter> bleFilters;
    public final int intValue;

    public MessageFilter(int versionCode, List<MessageType> messageTypes, List<NearbyDeviceFilter> deviceFilters, boolean boolValue, List<BleFilter> bleFilters, int intValue) {
        this.versionCode = versionCode;
        this.messageTypes = messageTypes;
        this.deviceFilters = deviceFilters;
        this.boolValue = boolValue;
        this.bleFilters = bleFilters;
        this.intValue = intValue;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MessageFilter)) {
            return false;
        }
        MessageFilter other = (MessageFilter) o;
        return this.versionCode == other.versionCode &&
                Objects.equals(this.messageTypes, other.messageTypes) &&
                Objects.equals(this.deviceFilters, other.deviceFilters) &&
                this.boolValue == other.boolValue &&
                Objects.equals(this.bleFilters, other.bleFilters) &&
                this.intValue == other.intValue;
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.versionCode, this.messageTypes, this.deviceFilters, this.boolValue, this.bleFilters, this.intValue});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeTypedList(parcel, 1, this.messageTypes, false);
        ParcelReader.writeTypedList(parcel, 2, this.deviceFilters, false);
        ParcelReader.writeBoolean(parcel, 3, this.boolValue);
        ParcelReader.writeTypedList(parcel, 4, this.bleFilters, false);
        ParcelReader.writeInt(parcel, 5, this.intValue);
        ParcelReader.writeInt(parcel, 1000, this.versionCode);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
