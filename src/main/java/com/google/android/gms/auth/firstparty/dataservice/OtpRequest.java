/*
 * Carries a one-time-password request through a parcel: a caller app description, a text string, a
 * byte payload, an enabled flag and a version number. The constructor stores these values.
 * writeToParcel writes them as tagged fields 1 to 5 between beginObject and endObject. CREATOR, a
 * Parcelable.Creator built with the argument 14, is the standard hook for rebuilding instances
 * from a parcel.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.shared.AppDescription;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.AuthParcelableCreator;
import unnamed.ParcelReader;

public class OtpRequest extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new AuthParcelableCreator(14);
    public final AppDescription callerApp;
    public final boolean enabled;
    public final String text;
    final int versionCode;
    public final byte[] payload;

    public OtpRequest(int versionCode, String text, AppDescription appDescription, byte[] payload, boolean 
            enabled) {
          this.versionCode = versionCode;
          this.text = text;
          this.payload = payload;
          // The description is passed to checkNotNull before it is stored, and the message names
          // the null case. The other constructor arguments get no such check.
          ParcelReader.checkNotNull(appDescription, "Caller's app description cannot be null!");
          this.callerApp = appDescription;
          this.enabled = enabled;
        }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // endObject needs the start position that beginObject returns, so every field write must
        // sit between the two calls.
        final int start = ParcelReader.beginObject(parcel);
        ParcelReader.writeInt(parcel, 1, this.versionCode);
        ParcelReader.writeString(parcel, 2, this.text, false);
        ParcelReader.writeParcelable(parcel, 3, this.callerApp, flags, false);
        ParcelReader.writeByteArray(parcel, 4, this.payload, false);
        ParcelReader.writeBoolean(parcel, 5, this.enabled);
        ParcelReader.endObject(parcel, start);
    }
}
