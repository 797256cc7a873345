// Stand-in for cloud messaging's CloudMessage (outside library, not rebuilt here).
package com.google.android.gms.cloudmessaging;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import java.util.Objects;
import unnamed.MultiTypeParcelableCreator;
import unnamed.ParcelReader;

/** A cloud message, carried as the Intent it arrived in. */
public final class CloudMessage extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new MultiTypeParcelableCreator(3);

    public final Intent intent;

    public CloudMessage(Intent intent) {
        this.intent = intent;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CloudMessage)) {
            return false;
        }
        CloudMessage other = (CloudMessage) obj;
        return Objects.equals(intent, other.intent);
    }

    @Override
    public int hashCode() {
        return Objects.hash(intent);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeParcelable(parcel, 1, intent, flags, false);
        ParcelReader.finishObjectHeader(parcel, start);
    }
}
