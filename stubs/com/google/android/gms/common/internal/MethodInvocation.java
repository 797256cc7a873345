// Stand-in for Play services' MethodInvocation (outside library, not rebuilt here).
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import java.util.Objects;
import unnamed.ParcelReader;

/** Telemetry record of one API method call. */
public final class MethodInvocation extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            int end = ParcelReader.validateObjectHeader(parcel);
            int methodKey = 0;
            int resultStatusCode = 0;
            int connectionResultStatusCode = 0;
            long startTimeMillis = 0L;
            long endTimeMillis = 0L;
            String callingModuleId = null;
            String callingEntryPoint = null;
            int serviceId = 0;
            int latencyMillis = 0;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header)) {
                    case 1:
                        methodKey = ParcelReader.readInt(parcel, header);
                        break;
                    case 2:
                        resultStatusCode = ParcelReader.readInt(parcel, header);
                        break;
                    case 3:
                        connectionResultStatusCode = ParcelReader.readInt(parcel, header);
                        break;
                    case 4:
                        startTimeMillis = ParcelReader.readLong(parcel, header);
                        break;
                    case 5:
                        endTimeMillis = ParcelReader.readLong(parcel, header);
                        break;
                    case 6:
                        callingModuleId = ParcelReader.createString(parcel, header);
                        break;
                    case 7:
                        callingEntryPoint = ParcelReader.createString(parcel, header);
                        break;
                    case 8:
                        serviceId = ParcelReader.readInt(parcel, header);
                        break;
                    case 9:
                        latencyMillis = ParcelReader.readInt(parcel, header);
                        break;
                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new MethodInvocation(methodKey, resultStatusCode, connectionResultStatusCode, startTimeMillis, endTimeMillis, callingModuleId, callingEntryPoint, serviceId, latencyMillis);
        }

        @Override
        public Object[] newArray(int size) {
            return new MethodInvocation[size];
        }
    };

    public final int methodKey;
    public final int resultStatusCode;
    public final int connectionResultStatusCode;
    public final long startTimeMillis;
    public final long endTimeMillis;
    public final String callingModuleId;
    public final String callingEntryPoint;
    public final int serviceId;
    public final int latencyMillis;

    public MethodInvocation(int methodKey, int resultStatusCode, int connectionResultStatusCode, long startTimeMillis, long endTimeMillis, String callingModuleId, String callingEntryPoint, int serviceId, int latencyMillis) {
        this.methodKey = methodKey;
        this.resultStatusCode = resultStatusCode;
        this.connectionResultStatusCode = connectionResultStatusCode;
        this.startTimeMillis = startTimeMillis;
        this.endTimeMillis = endTimeMillis;
        this.callingModuleId = callingModuleId;
        this.callingEntryPoint = callingEntryPoint;
        this.serviceId = serviceId;
        this.latencyMillis = latencyMillis;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof MethodInvocation)) {
            return false;
        }
        MethodInvocation other = (MethodInvocation) obj;
        return methodKey == other.methodKey
                && resultStatusCode == other.resultStatusCode
                && connectionResultStatusCode == other.connectionResultStatusCode
                && startTimeMillis == other.startTimeMillis
                && endTimeMillis == other.endTimeMillis
                && Objects.equals(callingModuleId, other.callingModuleId)
                && Objects.equals(callingEntryPoint, other.callingEntryPoint)
                && serviceId == other.serviceId
                && latencyMillis == other.latencyMillis;
    }

    @Override
    public int hashCode() {
        return Objects.hash(methodKey, resultStatusCode, connectionResultStatusCode, startTimeMillis, endTimeMillis, callingModuleId, callingEntryPoint, serviceId, latencyMillis);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, methodKey);
        ParcelReader.writeInt(parcel, 2, resultStatusCode);
        ParcelReader.writeInt(parcel, 3, connectionResultStatusCode);
        ParcelReader.writeLong(parcel, 4, startTimeMillis);
        ParcelReader.writeLong(parcel, 5, endTimeMillis);
        ParcelReader.writeString(parcel, 6, callingModuleId, false);
        ParcelReader.writeString(parcel, 7, callingEntryPoint, false);
        ParcelReader.writeInt(parcel, 8, serviceId);
        ParcelReader.writeInt(parcel, 9, latencyMillis);
        ParcelReader.finishObjectHeader(parcel, start);
    }
}
