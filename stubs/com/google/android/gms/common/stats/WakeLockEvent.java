// Stand-in for Play services' WakeLockEvent (outside library, not rebuilt here).
package com.google.android.gms.common.stats;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import java.util.List;
import java.util.Objects;
import unnamed.ParcelReader;
import unnamed.TypedParcelCreator2;

/** A wake-lock statistics event. */
public final class WakeLockEvent extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator2(7);

    public final int versionCode;
    public final long timeMillis;
    public final int eventType;
    public final String wakeLockName;
    public final int wakeLockType;
    public final List<String> callingPackages;
    public final String eventKey;
    public final long elapsedRealtime;
    public final int deviceState;
    public final String secondaryWakeLockName;
    public final String hostPackage;
    public final float beginPowerPercentage;
    public final long timeout;
    public final String codePackage;
    public final boolean isAcquiredWithTimeout;

    public WakeLockEvent(int versionCode, long timeMillis, int eventType, String wakeLockName, int wakeLockType, List<String> callingPackages, String eventKey, long elapsedRealtime, int deviceState, String secondaryWakeLockName, String hostPackage, float beginPowerPercentage, long timeout, String codePackage, boolean isAcquiredWithTimeout) {
        this.versionCode = versionCode;
        this.timeMillis = timeMillis;
        this.eventType = eventType;
        this.wakeLockName = wakeLockName;
        this.wakeLockType = wakeLockType;
        this.callingPackages = callingPackages;
        this.eventKey = eventKey;
        this.elapsedRealtime = elapsedRealtime;
        this.deviceState = deviceState;
        this.secondaryWakeLockName = secondaryWakeLockName;
        this.hostPackage = hostPackage;
        this.beginPowerPercentage = beginPowerPercentage;
        this.timeout = timeout;
        this.codePackage = codePackage;
        this.isAcquiredWithTimeout = isAcquiredWithTimeout;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof WakeLockEvent)) {
            return false;
        }
        WakeLockEvent other = (WakeLockEvent) obj;
        return versionCode == other.versionCode
                && timeMillis == other.timeMillis
                && eventType == other.eventType
                && Objects.equals(wakeLockName, other.wakeLockName)
                && wakeLockType == other.wakeLockType
                && Objects.equals(callingPackages, other.callingPackages)
                && Objects.equals(eventKey, other.eventKey)
                && elapsedRealtime == other.elapsedRealtime
                && deviceState == other.deviceState
                && Objects.equals(secondaryWakeLockName, other.secondaryWakeLockName)
                && Objects.equals(hostPackage, other.hostPackage)
                && beginPowerPercentage == other.beginPowerPercentage
                && timeout == other.timeout
                && Objects.equals(codePackage, other.codePackage)
                && isAcquiredWithTimeout == other.isAcquiredWithTimeout;
    }

    @Override
    public int hashCode() {
        return Objects.hash(versionCode, timeMillis, eventType, wakeLockName, wakeLockType, callingPackages, eventKey, elapsedRealtime, deviceState, secondaryWakeLockName, hostPackage, beginPowerPercentage, timeout, codePackage, isAcquiredWithTimeout);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, versionCode);
        ParcelReader.writeLong(parcel, 2, timeMillis);
        ParcelReader.writeInt(parcel, 11, eventType);
        ParcelReader.writeString(parcel, 4, wakeLockName, false);
        ParcelReader.writeInt(parcel, 5, wakeLockType);
        ParcelReader.writeStringList(parcel, 6, callingPackages, false);
        ParcelReader.writeString(parcel, 12, eventKey, false);
        ParcelReader.writeLong(parcel, 8, elapsedRealtime);
        ParcelReader.writeInt(parcel, 14, deviceState);
        ParcelReader.writeString(parcel, 10, secondaryWakeLockName, false);
        ParcelReader.writeString(parcel, 13, hostPackage, false);
        ParcelReader.writeFloat(parcel, 15, beginPowerPercentage);
        ParcelReader.writeLong(parcel, 16, timeout);
        ParcelReader.writeString(parcel, 17, codePackage, false);
        ParcelReader.writeBoolean(parcel, 18, isAcquiredWithTimeout);
        ParcelReader.finishObjectHeader(parcel, start);
    }
}
