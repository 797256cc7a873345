// Stand-in for the Google services framework parcel creator (outside library, not rebuilt here).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gsf.GoogleLoginCredentialsResult;

/** Creator picked by kind; kind 1 reads a GoogleLoginCredentialsResult. */
public final class GsfParcelCreator implements Parcelable.Creator {
    private final int kind;

    public GsfParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind != 1) {
            throw new IllegalArgumentException("Unknown parcel kind " + kind);
        }
        return new GoogleLoginCredentialsResult(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        if (kind != 1) {
            throw new IllegalArgumentException("Unknown parcel kind " + kind);
        }
        return new GoogleLoginCredentialsResult[size];
    }
}
