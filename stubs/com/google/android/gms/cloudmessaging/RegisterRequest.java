// Stand-in for cloud messaging's RegisterRequest (outside library, not rebuilt here).
package com.google.android.gms.cloudmessaging;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import java.util.Objects;
import unnamed.MultiTypeParcelableCreator;
import unnamed.ParcelReader;

/** Request to register for cloud messages. */
public final class RegisterRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new MultiTypeParcelableCreator(5);

    public final String senderId;
    public final String scope;
    public final String appId;
    public final String appVersion;
    public final String instanceId;
    public final int version;
    public final String token;

    public RegisterRequest(String senderId, String scope, String appId, String appVersion, String instanceId, int version, String token) {
        this.senderId = senderId;
        this.scope = scope;
        this.appId = appId;
        this.appVersion = appVersion;
        this.instanceId = instanceId;
        this.version = version;
        this.token = token;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof RegisterRequest)) {
            return false;
        }
        RegisterRequest other = (RegisterRequest) obj;
        return Objects.equals(senderId, other.senderId)
                && Objects.equals(scope, other.scope)
                && Objects.equals(appId, other.appId)
                && Objects.equals(appVersion, other.appVersion)
                && Objects.equals(instanceId, other.instanceId)
                && version == other.version
                && Objects.equals(token, other.token);
    }

    @Override
    public int hashCode() {
        return Objects.hash(senderId, scope, appId, appVersion, instanceId, version, token);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 1, senderId, false);
        ParcelReader.writeString(parcel, 2, scope, false);
        ParcelReader.writeString(parcel, 3, appId, false);
        ParcelReader.writeString(parcel, 4, appVersion, false);
        ParcelReader.writeString(parcel, 5, instanceId, false);
        ParcelReader.writeInt(parcel, 6, version);
        ParcelReader.writeString(parcel, 7, token, false);
        ParcelReader.finishObjectHeader(parcel, start);
    }
}
