// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.uwb.internal.RangingParametersParams (outside library, not rebuilt here).
package com.google.android.gms.nearby.uwb.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.Objects;

import unnamed.ParamsCreator6;
import unnamed.ParcelReader;

/**
 * Nearby UWB ranging parameters request, with its fields by id: configId (1), sessionId (2),
 * sessionKey (3), complexChannel (4), updateRate (5), peerDevices (6), subSessionId (7),
 * subSessionKey (8), device (9), ntfConfig (10), slotDuration (11), rangingInterval (12), extraFlag
 * (13), limitsConfig (14).
 */
public class RangingParametersParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParamsCreator6(7);
    public final int configId;
    public final int sessionId;
    public final byte[] sessionKey;
    public final UwbComplexChannelParams complexChannel;
    public final int updateRate;
    public final UwbDeviceParams[] peerDevices;
    public final int subSessionId;
    public final byte[] subSessionKey;
    public final UwbDeviceParams device;
    public final RangeDataNtfConfigParams ntfConfig;
    public final int slotDuration;
    public final int rangingInterval;
    public final boolean extraFlag;
    public final RangeLimitsConfigParams limitsConfig;

    public RangingParametersParams(int configId, int sessionId, byte[] sessionKey, UwbComplexChannelParams complexChannel, int updateRate, UwbDeviceParams[] peerDevices, int subSessionId, byte[] subSessionKey, UwbDeviceParams device, RangeDataNtfConfigParams ntfConfig, int slotDuration, int rangingInterval, boolean extraFlag, RangeLimitsConfigParams limitsConfig) {
        this.configId = configId;
        this.sessionId = sessionId;
        this.sessionKey = sessionKey;
        this.complexChannel = complexChannel;
        this.updateRate = updateRate;
        this.peerDevices = peerDevices;
        this.subSessionId = subSessionId;
        this.subSessionKey = subSessionKey;
        this.device = device;
        this.ntfConfig = ntfConfig;
        this.slotDuration = slotDuration;
        this.rangingInterval = rangingInterval;
        this.extraFlag = extraFlag;
        this.limitsConfig = limitsConfig;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RangingParametersParams)) {
            return false;
        }
        RangingParametersParams other = (RangingParametersParams) o;
        return this.configId == other.configId &&
                this.sessionId == other.sessionId &&
                Arrays.equals(this.sessionKey, other.sessionKey) &&
                Objects.equals(this.complexChannel, other.complexChannel) &&
                this.updateRate == other.updateRate &&
                Arrays.deepEquals(this.peerDevices, other.peerDevices) &&
                this.subSessionId == other.subSessionId &&
                Arrays.equals(this.subSessionKey, other.subSessionKey) &&
                Objects.equals(this.device, other.device) &&
                Objects.equals(this.ntfConfig, other.ntfConfig) &&
                this.slotDuration == other.slotDuration &&
                this.rangingInterval == other.rangingInterval &&
                this.extraFlag == other.extraFlag &&
                Objects.equals(this.limitsConfig, other.limitsConfig);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.configId, this.sessionId, this.sessionKey, this.complexChannel, this.updateRate, this.peerDevices, this.subSessionId, this.subSessionKey, this.device, this.ntfConfig, this.slotDuration, this.rangingInterval, this.extraFlag, this.limitsConfig});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.configId);
        ParcelReader.writeInt(parcel, 2, this.sessionId);
        ParcelReader.writeByteArray(parcel, 3, this.sessionKey, false);
        ParcelReader.writeParcelable(parcel, 4, this.complexChannel, flags, false);
        ParcelReader.writeInt(parcel, 5, this.updateRate);
        ParcelReader.writeTypedArray(parcel, 6, this.peerDevices, flags);
        ParcelReader.writeInt(parcel, 7, this.subSessionId);
        ParcelReader.writeByteArray(parcel, 8, this.subSessionKey, false);
        ParcelReader.writeParcelable(parcel, 9, this.device, flags, false);
        ParcelReader.writeParcelable(parcel, 10, this.ntfConfig, flags, false);
        ParcelReader.writeInt(parcel, 11, this.slotDuration);
        ParcelReader.writeInt(parcel, 12, this.rangingInterval);
        ParcelReader.writeBoolean(parcel, 13, this.extraFlag);
        ParcelReader.writeParcelable(parcel, 14, this.limitsConfig, flags, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
