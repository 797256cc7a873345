// Stand-in for androidx.versionedparcelable ParcelImpl (outside library, not rebuilt here).
package androidx.versionedparcelable;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** A versioned parcelable carried through a parcel as its bundle of fields. */
public class ParcelImpl implements Parcelable {
    public final Bundle fields;

    public ParcelImpl(Parcel source) {
        fields = source.readBundle(ParcelImpl.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The real class writes its held object through a versioned parcel, not a bundle.
        dest.writeBundle(fields);
    }
}
