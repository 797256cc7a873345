// Stand-in for cloud messaging's UnregisterRequest (outside library, not rebuilt here).
package com.google.android.gms.cloudmessaging;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import java.util.Objects;
import unnamed.MultiTypeParcelableCreator;
import unnamed.ParcelReader;

/** Request to unregister from cloud messages. */
public final class UnregisterRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new MultiTypeParcelableCreator(6);

    public final String senderId;
    public final String scope;
    public final String appId;
    public final String token;

    public UnregisterRequest(String senderId, String scope, String appId, String token) {
        this.senderId = senderId;
        this.scope = scope;
        this.appId = appId;
        this.token = token;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof UnregisterRequest)) {
            return false;
        }
        UnregisterRequest other = (UnregisterRequest) obj;
        return Objects.equals(senderId, other.senderId)
                && Objects.equals(scope, other.scope)
                && Objects.equals(appId, other.appId)
                && Objects.equals(token, other.token);
    }

    @Override
    public int hashCode() {
        return Objects.hash(senderId, scope, appId, token);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 1, senderId, false);
        ParcelReader.writeString(parcel, 2, scope, false);
        ParcelReader.writeString(parcel, 3, appId, false);
        ParcelReader.writeString(parcel, 4, token, false);
        ParcelReader.finishObjectHeader(parcel, start);
    }
}
