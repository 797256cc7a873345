// Stand-in for Play services' TelemetryData (outside library, not rebuilt here).
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import java.util.List;
import java.util.Objects;
import unnamed.ParcelReader;

/** Telemetry sent to the logging service: a batch of method invocations. */
public final class TelemetryData extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            int end = ParcelReader.validateObjectHeader(parcel);
            int telemetryConfigVersion = 0;
            List methodInvocations = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header)) {
                    case 1:
                        telemetryConfigVersion = ParcelReader.readInt(parcel, header);
                        break;
                    case 2:
                        methodInvocations = ParcelReader.createTypedList(parcel, header, MethodInvocation.CREATOR);
                        break;
                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new TelemetryData(telemetryConfigVersion, methodInvocations);
        }

        @Override
        public Object[] newArray(int size) {
            return new TelemetryData[size];
        }
    };

    public final int telemetryConfigVersion;
    public final List methodInvocations;

    public TelemetryData(int telemetryConfigVersion, List methodInvocations) {
        this.telemetryConfigVersion = telemetryConfigVersion;
        this.methodInvocations = methodInvocations;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof TelemetryData)) {
            return false;
        }
        TelemetryData other = (TelemetryData) obj;
        return telemetryConfigVersion == other.telemetryConfigVersion
                && Objects.equals(methodInvocations, other.methodInvocations);
    }

    @Override
    public int hashCode() {
        return Objects.hash(telemetryConfigVersion, methodInvocations);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, telemetryConfigVersion);
        ParcelReader.writeTypedList(parcel, 2, methodInvocations, false);
        ParcelReader.finishObjectHeader(parcel, start);
    }
}
