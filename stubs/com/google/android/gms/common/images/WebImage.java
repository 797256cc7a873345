// Stand-in for Play services' WebImage (outside library, not rebuilt here).
package com.google.android.gms.common.images;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import java.util.Objects;
import unnamed.MultiTypeParcelableCreator;
import unnamed.ParcelReader;

/** An image on the web: its Uri and size. */
public final class WebImage extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new MultiTypeParcelableCreator(18);

    /**
     * This stub defines no toString, so Object's is used. Play services' WebImage prints the
     * width, height and Uri.
     */
    public final int version;
    public final Uri url;
    public final int width;
    public final int height;

    public WebImage(int version, Uri url, int width, int height) {
        this.version = version;
        this.url = url;
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof WebImage)) {
            return false;
        }
        WebImage other = (WebImage) obj;
        return version == other.version
                && Objects.equals(url, other.url)
                && width == other.width
                && height == other.height;
    }

    @Override
    public int hashCode() {
        return Objects.hash(version, url, width, height);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, version);
        ParcelReader.writeParcelable(parcel, 2, url, flags, false);
        ParcelReader.writeInt(parcel, 3, width);
        ParcelReader.writeInt(parcel, 4, height);
        ParcelReader.finishObjectHeader(parcel, start);
    }
}
